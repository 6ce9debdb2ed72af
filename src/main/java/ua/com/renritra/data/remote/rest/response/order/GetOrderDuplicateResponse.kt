/*
 * Gson-mapped order reply whose identifier is read from "uid", falling back to "id" when uid is
 * null.
 */
package ua.com.renritra.data.remote.rest.response.order

import com.google.gson.annotations.SerializedName

data class GetOrderDuplicateResponse(
    @SerializedName("uid") private val uid: String?,
    @SerializedName("id") private val id: String?
) {

    fun getUidOrId(): String? {
        return uid ?: id
    }

}
