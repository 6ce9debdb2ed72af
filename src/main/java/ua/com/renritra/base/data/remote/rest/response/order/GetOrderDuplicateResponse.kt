/*
 * Carries the id and uid of a duplicated order as read from JSON. Both are nullable and private,
 * so the object can only be compared, hashed or printed. Two nulls count as equal, and a null
 * field hashes as 0.
 */
package ua.com.renritra.base.data.remote.rest.response.order

import com.google.gson.annotations.SerializedName

class GetOrderDuplicateResponse {

    @SerializedName(value = "id")
    private var id: String? = null

    @SerializedName(value = "uid")
    private var uid: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetOrderDuplicateResponse) return false

        if (uid != other.uid) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        var result = uid?.hashCode() ?: 0
        result = 31 * result + (id?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GetOrderDuplicateResponse(uid=$uid, id=$id)"
    }
}
