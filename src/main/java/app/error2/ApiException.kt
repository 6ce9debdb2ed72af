/*
 * Gson-mapped error thrown as a RuntimeException carrying error's message; getLocalizedMessage
 * prints error, or this whole object when error is null.
 */
package app.error2

import com.google.gson.annotations.SerializedName

data class ApiException(
    @SerializedName("code") val code: Int,
    @SerializedName("errorMessage") val errorMessage: String? = null,
    @SerializedName("error") val error: ApiError? = null
) : RuntimeException(error?.message) {
    override fun getLocalizedMessage(): String {
        return error?.toString() ?: toString()
    }
}
