/*
 * Contract for reading, replacing and removing the auth token, and for giving the client
 * identifiers and city id.
 */
package ua.com.renritra.data.remote

import ua.com.renritra.domain.models.auth.Token

interface CredentialsProvider {
    fun getToken(): Token?

    fun removeToken()

    fun updateToken(token: Token, sync: Boolean = false)

    fun getOaUID(): String

    fun getMD5OaUID(): String

    fun getCityId(): Int
}
