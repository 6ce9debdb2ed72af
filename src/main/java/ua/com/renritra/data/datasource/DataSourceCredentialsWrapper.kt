/*
 * Supplies credentials by routing each token call to either the personal or the corporate token
 * store. Every call rereads the current token type, so a switch takes effect at once. City and UID
 * values are passed straight through from the two providers.
 */
package ua.com.renritra.data.datasource

import ua.com.renritra.data.AppDataProvider
import ua.com.renritra.data.local.TokenType
import ua.com.renritra.data.remote.CredentialsProvider
import ua.com.renritra.domain.models.auth.Token

class DataSourceCredentialsWrapper(
    private val localDataProvider: LocalDataProvider,
    private val appDataProvider: AppDataProvider
) : CredentialsProvider {

    /**
     * Evaluated on every access, so a token-type change shows up in the next call.
     */
    private val isPersonalToken: Boolean
        get() = localDataProvider.getCurrentToken() == TokenType.TOKEN_PERSONAL

    /**
     * Falls back to city 1 when no city ID is stored locally.
     */
    override fun getCityId(): Int = localDataProvider.getCityId() ?: 1

    override fun getMD5OaUID(): String = appDataProvider.getMD5OaUID()

    override fun getOaUID(): String = appDataProvider.getOaUID()

    /**
     * Any token type other than TOKEN_PERSONAL uses the corporate store, as do removeToken and
     * updateToken.
     */
    override fun getToken(): Token? =
        if (isPersonalToken) localDataProvider.getToken() else localDataProvider.getTokenCorporate()

    override fun removeToken() {
        if (isPersonalToken) localDataProvider.removeToken() else localDataProvider.removeTokenCorporate()
    }

    override fun updateToken(token: Token, sync: Boolean) {
        if (isPersonalToken) localDataProvider.saveToken(token, sync)
        else localDataProvider.saveTokenCorporate(token, sync)
    }
}
