/*
 * Unchecked exception that holds a code, optional text and an optional ApiError; its message is
 * taken from that ApiError, so it is null when error is null.
 */
package ua.com.renritra.domain.util.error

import com.google.gson.annotations.SerializedName

data class ApiException(
        @SerializedName("code") val code: Int,
        @SerializedName("errorMessage") val errorMessage: String? = null,
        @SerializedName("error") val error: ApiError? = null

) : RuntimeException(error?.message) {
    /**
     * Returns the ApiError's data-class text, or this exception's own toString when error is null.
     */
    override fun getLocalizedMessage(): String {
        return error?.toString() ?: toString()
    }
}
