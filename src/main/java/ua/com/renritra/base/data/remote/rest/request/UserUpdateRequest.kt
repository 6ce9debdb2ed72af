/*
 * Holds a partial profile update that Gson turns into a JSON body, each property written under its
 * snake_case key.
 */
package ua.com.renritra.base.data.remote.rest.request

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so callers set only what changes; with Gson's default settings
 * null properties are left out of the JSON.
 */
data class UserUpdateRequest(
    @SerializedName("first_name")
    val firstName: String? = null,
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("city_id")
    val cityId: Int? = null,
    @SerializedName("locale_id")
    val localeId: Int? = null,
    @SerializedName("phone_confirmation_code")
    val phoneConfirmationCode: String? = null,
    @SerializedName("email_confirmation_code")
    val emailConfirmationCode: String? = null
)
