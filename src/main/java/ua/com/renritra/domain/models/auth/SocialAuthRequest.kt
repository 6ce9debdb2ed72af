/*
 * Social-login request whose fields Gson writes under token, provider, client_id, client_secret,
 * phone and auth_code; phone and auth_code default to null when not supplied.
 */
package ua.com.renritra.domain.models.auth

import com.google.gson.annotations.SerializedName

class SocialAuthRequest(
    @field:SerializedName("token")  var token: String,
    @field:SerializedName("provider")  var provider: String,
    @field:SerializedName("client_id")  var clientId: String,
    @field:SerializedName("client_secret")  var clientSecret: String,
    @field:SerializedName("phone")  var phone: String? = null,
    @field:SerializedName("auth_code")  var authCode: String? = null)
