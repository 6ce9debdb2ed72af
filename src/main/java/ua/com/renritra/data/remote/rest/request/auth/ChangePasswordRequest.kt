/*
 * Carries a new password and its repeat, which Gson writes as new_password and
 * new_password_confirm.
 */
package ua.com.renritra.data.remote.rest.request.auth

import com.google.gson.annotations.SerializedName

class ChangePasswordRequest(
    @SerializedName("new_password") val newPassword: String,
    @SerializedName("new_password_confirm") val newPasswordConfirm: String
)
