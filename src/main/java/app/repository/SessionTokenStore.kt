/*
 * AuthSession that sends the saving, reading and clearing of tokens to the personal or the
 * corporate storage of UserSession, choosing by currentToken on every call. The client id and
 * secret come from AppInfo's deviceId and channel.
 */
package app.repository

import app.info.AppInfo
import app.payment.model.AuthSession
import ua.com.renritra.data.local.TokenType
import auth3.Token

internal class SessionTokenStore(
    private val localDataProvider: UserSession,
    private val appDataProvider: AppInfo
) : AuthSession {

    override fun saveToken(token: Token, forceSave: Boolean) =
        if (isPersonalToken()) {
            localDataProvider.saveToken(token, forceSave)
        } else {
            localDataProvider.saveTokenCorporate(token, forceSave)
        }

    override fun getToken(): Token? = if (isPersonalToken()) {
        localDataProvider.token
    } else {
        localDataProvider.savedToken
    }

    override fun clearSession() = if(isPersonalToken()) {
        localDataProvider.clearUser()
    } else {
        localDataProvider.logout()
    }

    override fun getClientId(): String = appDataProvider.deviceId

    override fun getClientSecret(): String = appDataProvider.channel

    /**
     * Any currentToken value other than TOKEN_PERSONAL takes the corporate branches, e.g. logout
     * instead of clearUser.
     */
    private fun isPersonalToken() = localDataProvider.currentToken == TokenType.TOKEN_PERSONAL

}
