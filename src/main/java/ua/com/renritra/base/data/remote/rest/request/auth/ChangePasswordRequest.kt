/*
 * Carries a new password and its repeat; the fields are private, so only Gson reads them, by
 * reflection.
 */
package ua.com.renritra.base.data.remote.rest.request.auth

import com.google.gson.annotations.SerializedName

class ChangePasswordRequest(
    @SerializedName("new_password")
    private val newPassword: String,
    @SerializedName("new_password_confirm")
    private val newPasswordConfirm: String
)
