/*
 * Stores login tokens in the local session and reports which stored token is active. saveToken()
 * first passes the token's userId to the analytics listener, then saves the token as corporate or
 * personal and marks that type current. The current type then decides which stored token
 * getToken2() returns.
 */
package app.geo

import app.analytics.TypedListener
import app.payment.model.AppRepository
import app.repository.AppDependencies
import auth3.Token
import io.reactivex.rxjava3.core.Completable
import ua.com.renritra.data.local.TokenType

class TokenSection(
    repositoryProvider: AppDependencies,
    private val analyticsProvider: TypedListener<Map<String, Any>>
) : BaseSection(repositoryProvider), AppRepository.TokenRepository {

    private fun applyCorporateToken(token: Token) {
        local.apply {
            setCurrentToken(TokenType.TOKEN_CORPORATE, false)
            saveTokenCorporate(token, false)
        }
    }

    private fun applyPersonalToken(token: Token) {
        local.apply {
            // Only the personal path updates corporate mode, from isTaxiDriver; saving a corporate
            // token leaves that flag unchanged.
            setCorporateMode(token.isTaxiDriver)
            setCurrentToken(TokenType.TOKEN_PERSONAL, false)
            saveToken(token, false)
        }
    }

    /**
     * Deferred: nothing is reported or stored until the Completable is subscribed, and an
     * exception thrown by the listener or the session becomes the Completable's error.
     */
    override fun saveToken(token: Token) = Completable.fromAction {
        analyticsProvider.onSuccess(token.userId)
        if (token.isCorporate) applyCorporateToken(token) else applyPersonalToken(token)
    }

    /**
     * True only when the current type is TOKEN_CORPORATE; isCurrentCorporate() and getToken2()
     * both depend on this check.
     */
    override fun hasToken() = local.currentToken == TokenType.TOKEN_CORPORATE

    override fun isCurrentCorporate() = hasToken()
    override fun getToken2() = if (hasToken()) corporateToken else token
    private val token get() = local.token
    private val corporateToken get() = local.savedToken
}
