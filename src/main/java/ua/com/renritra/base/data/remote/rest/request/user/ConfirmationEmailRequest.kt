/*
 * Wraps an email confirmation code sent under the JSON key email_confirmation_code.
 */
package ua.com.renritra.base.data.remote.rest.request.user

import com.google.gson.annotations.SerializedName

data class ConfirmationEmailRequest(
        @SerializedName("email_confirmation_code")
        private val confirmationCode: String)
