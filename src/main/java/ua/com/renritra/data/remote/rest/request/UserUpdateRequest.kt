/*
 * Describes a user update in which every field is nullable and defaults to null, so a caller sets
 * only what it passes.
 */
package ua.com.renritra.data.remote.rest.request

import com.google.gson.annotations.SerializedName

data class UserUpdateRequest(
    @SerializedName(value = "first_name") val firstName: String? = null,
    @SerializedName(value = "phone") val phone: String? = null,
    @SerializedName(value = "city_id") val cityId: Int? = null,
    @SerializedName(value = "locale_id") val localeId: Int? = null,
    @SerializedName(value = "phone_confirmation_code") val phoneConfirmationCode: String? = null,
    @SerializedName(value = "email_confirmation_code") val emailConfirmationCode: String? = null
)
