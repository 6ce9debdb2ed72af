/*
 * Shared network strings: header names, the user agent prefix, token form fields, the TLS protocol
 * name, and the locale, phone format and city keys.
 */
package ua.com.renritra.data.remote

const val EVRIVEL_ANDROID = "RideAndroid/"
const val APP_UID = "app_uid"
const val USER_AGENT = "User-Agent"

const val AUTHORIZATION = "Authorization"
/**
 * Ends with a space so the token can be appended directly.
 */
const val BEARER = "Bearer "
const val SSL_FACTORY_PROTOCOL = "TLSv1.2"

const val AUTH_GRANT_TYPE = "password"
const val CLIENT_ID = "client_id"
const val CLIENT_SECRET = "client_secret"
const val GRANT_TYPE = "grant_type"
const val REFRESH_TOKEN = "refresh_token"

const val LOCALE = "locale"
const val E164 = "E164"

const val X_FP = "X-FP"

const val CITY = "city"
