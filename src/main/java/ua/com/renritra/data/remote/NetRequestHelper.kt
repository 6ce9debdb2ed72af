/*
 * Builds auth request bodies that pair user credentials or a social token with a client id and
 * secret. Both values come from AppDataProvider's getOaUID and getMD5OaUID.
 */
package ua.com.renritra.data.remote

import ua.com.renritra.data.AppDataProvider
import ua.com.renritra.data.remote.rest.request.auth.AuthRequest
import ua.com.renritra.domain.models.auth.SocialAuthRequest

/**
 * Password login always uses the AUTH_GRANT_TYPE grant; the password is passed on as a
 * CharSequence.
 */
fun createAuthRequest(login: String, password: CharSequence, appDataProvider: AppDataProvider) = AuthRequest(
        login,
        password,
        AUTH_GRANT_TYPE,
        appDataProvider.getOaUID(),
        appDataProvider.getMD5OaUID()
)

/**
 * Registration sends a phone number and no auth code, while sign-in sends the optional code and no
 * phone.
 */
fun createSocialRegisterRequest(
        token: String,
        provider: String,
        appDataProvider: AppDataProvider,
        phone: String
) = SocialAuthRequest(
        token = token,
        provider = provider,
        clientId = appDataProvider.getOaUID(),
        clientSecret = appDataProvider.getMD5OaUID(),
        phone = phone
)

fun createSocialSignInRequest(
        token: String,
        provider: String,
        appDataProvider: AppDataProvider,
        code: String?
) = SocialAuthRequest(
        token = token,
        provider = provider,
        clientId = appDataProvider.getOaUID(),
        clientSecret = appDataProvider.getMD5OaUID(),
        authCode = code
)
