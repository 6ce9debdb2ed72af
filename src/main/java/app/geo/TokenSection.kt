package app.geo

import app.analytics.TypedListener
import app.payment.model.AppRepository
import app.repository.AppDependencies
import auth3.Token
import io.reactivex.rxjava3.core.Completable
import payment.PaymentMethod

class TokenSection(
    repositoryProvider: AppDependencies,
    private val analyticsProvider: TypedListener<Map<String, Any>>
) : BaseSection(repositoryProvider), AppRepository.TokenRepository {

    private fun applyCorporateToken(token: Token) {
        local.apply {
            setPaymentType(PaymentMethod.TOKEN_CORPORATE)
            setCorporateToken(token)
        }
    }

    private fun applyPersonalToken(token: Token) {
        local.apply {
            setCorporateMode(token.isTaxiDriver)
            setPaymentType(PaymentMethod.TOKEN_PERSONAL)
            setPersonalToken(token)
        }
    }

    /**
     * Nothing runs until subscription. Analytics is notified before the token is stored.
     */
    override fun saveToken(token: Token) = Completable.fromAction {
        analyticsProvider.onSuccess(token.userId)
        // A corporate token leaves corporate mode untouched. A personal token sets corporate mode
        // from isTaxiDriver.
        if (token.isCorporate) applyCorporateToken(token) else applyPersonalToken(token)
    }

    override fun hasToken() = local.currentToken == PaymentMethod.TOKEN_CORPORATE
    /**
     * Any payment type other than TOKEN_CORPORATE reads the personal token.
     */
    override fun getActiveToken() = if (hasToken()) corporateToken else token
    private val token get() = local.token
    private val corporateToken get() = local.savedToken
}
