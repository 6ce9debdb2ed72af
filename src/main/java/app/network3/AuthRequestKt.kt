/*
 * Builds login requests for password, phone and social sign-in. Each request copies the channel,
 * device id, build number and version code from AppInfo.
 */
package app.network3

import app.info.AppInfo
import auth3.LoginRequest
import ua.com.renritra.base.data.remote.rest.request.auth.AuthRequest

fun createAuthRequest(login: String, password: CharSequence, appDataProvider: AppInfo): AuthRequest {
    // The third argument is always the fixed string "password".
    return AuthRequest(
        login, password,
        "password",
        appDataProvider.channel,
        appDataProvider.deviceId,
        appDataProvider.buildNumber,
        appDataProvider.versionCode
    )
}

fun createPhoneAuthRequest(
    token: String,
    provider: String,
    appDataProvider: AppInfo,
    phone: String,
    code: String?
): LoginRequest {
    // Phone login puts the phone in the fifth argument and the possibly null code in the seventh,
    // and leaves the sixth null.
    return LoginRequest(token, provider, appDataProvider.channel, appDataProvider.deviceId,
        phone, null, code, appDataProvider.buildNumber, appDataProvider.versionCode)
}

fun createSocialAuthRequest(
    token: String,
    provider: String,
    appDataProvider: AppInfo,
    email: String?
): LoginRequest {
    // The social variant puts email, which may be null, in the sixth argument and leaves the fifth
    // and seventh null.
    return LoginRequest(token, provider, appDataProvider.channel, appDataProvider.deviceId,
        null, email, null, appDataProvider.buildNumber, appDataProvider.versionCode)
}
