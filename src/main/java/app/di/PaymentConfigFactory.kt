package app.di

import app.session.PaymentConfig
import di.core.KClassFactory
import di.scope.SingletonScope

/**
 * Argument order matters: the Context token comes first and the UserSession token second.
 */
object PaymentConfigFactory : (SingletonScope) -> PaymentConfig {
    override fun invoke(singleton: SingletonScope): PaymentConfig = singleton.container.run {
        PaymentConfig(instance(KClassFactory.fromToken(ContextTypeTokenFourth()), null), instance(KClassFactory.fromToken(UserSessionTypeToken()), null))
    }
}
