/*
 * Gson maps the reply to an add-card request here; every field is nullable, so an absent key
 * becomes null.
 */
package ua.com.renritra.domain.models.payment

import com.google.gson.annotations.SerializedName

/**
 * AddCardParamsBuilder.build reads md, pareq and tempUrl.
 */
class AddCardEvrivelResponse(
        @SerializedName("md") val md: String?,
        @SerializedName("pareq") val pareq: String?,
        @SerializedName("acs_url") val acsUrl: String?,
        @SerializedName("temp_url") val tempUrl: String?,
        @SerializedName("status") val status: String?,
        @SerializedName("error_code") val errorCode: String?
)
