/*
 * Builds a PaymentConfig from an untagged Context lookup and then an untagged UserSession lookup.
 */
package app.di

import org.kodein.di.TT
import app.session.PaymentConfig
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object PaymentConfigFactory : (NoArgSimpleBindingKodein<*>) -> PaymentConfig {
    override fun invoke(singleton: NoArgSimpleBindingKodein<*>): PaymentConfig = singleton.run {
        // The Context resolves before the UserSession; if either binding is missing, PaymentConfig
        // is never constructed.
        PaymentConfig(Instance(TT(ContextTypeTokenFourth()), null), Instance(TT(UserSessionTypeToken()), null))
    }
}
