/*
 * Gson-mapped error payload in which code, sub_code, message and model_errors all default to null,
 * so absent JSON keys read as null.
 */
package app.error2

import com.google.gson.annotations.SerializedName
import ua.com.renritra.domain.util.error.ModelErrors

data class ApiError(
    @SerializedName("code") val code: Int? = null,
    @SerializedName("sub_code") val subCode: Int? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("model_errors") private val modelErrors: ModelErrors? = null
)
