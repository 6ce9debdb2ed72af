package app.di

import org.kodein.di.TT
import payment.methods.ActivePaymentMethods
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class ActivePaymentMethodsFactory : (NoArgSimpleBindingKodein<*>) -> ActivePaymentMethods {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): ActivePaymentMethods {
        // The arguments are in constructor order: platform, then config. Both are typed Any, so a
        // swap would still compile.
        val platform = provider.Instance(TT(PaymentPlatformTypeToken()), (null as Any?))
        val config = provider.Instance(TT(PaymentConfigTypeToken()), (null as Any?))
        return ActivePaymentMethods(platform, config)
    }
}
