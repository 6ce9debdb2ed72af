/*
 * Gson-mapped error body fields; each one is nullable and defaults to null, so a missing JSON key
 * leaves that field null.
 */
package ua.com.renritra.domain.util.error

import com.google.gson.annotations.SerializedName

data class ApiError(

        @SerializedName("code") var code: Int? = null,
        @SerializedName("sub_code") var subCode: Int? = null,
        @SerializedName("message") var message: String? = null,
        @SerializedName("model_errors") var modelErrors: ModelErrors? = null
)
