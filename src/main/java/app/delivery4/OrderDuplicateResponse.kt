/*
 * Reads an order id sent as "uid" or "id", picks which to use, and compares instances by both
 * fields.
 */
package app.delivery4

import com.google.gson.annotations.SerializedName

class OrderDuplicateResponse {
    @SerializedName("uid") private var uid:String?=null
    @SerializedName("id") private var id:String?=null

    /**
     * Prefers uid; falls back to id, and returns null only when both are null.
     */
    fun effectiveId():String?{
        return uid?:id
    }

    override fun equals(other: Any?): Boolean {
        if(this===other)return true

        if(other !is OrderDuplicateResponse)return false

        if(this.uid != other.uid)return false
        if(this.id  != other.id )return false

        return true
    }

    override fun hashCode(): Int {
        var hashCode = 0
        // Starting at 0, this multiply changes nothing; uid null and id "a" give 0, then 97.
        hashCode *= 31
        hashCode += this.uid?.hashCode() ?: 0

        hashCode *= 31
        hashCode += this.id?.hashCode() ?: 0

        return hashCode
    }

    override fun toString(): String {
        return "OrderDuplicateResponse(uid=$uid, id=$id)"
    }
}
