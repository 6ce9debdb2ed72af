package ua.com.renritra.base.data.remote.rest.request.user

import e5.c_2

/**
 * The wire name email_confirmation_code comes from the annotation, not from the property name.
 */
data class ConfirmationEmailRequest(
        @c_2("email_confirmation_code")
        private val confirmationCode: String)
