/*
 * Body that sends the code used to confirm an email address.
 */
package ua.com.renritra.data.remote.rest.request

import com.google.gson.annotations.SerializedName

data class ConfirmationEmailRequest(
    @SerializedName("email_confirmation_code") val confirmationCode: String
)
