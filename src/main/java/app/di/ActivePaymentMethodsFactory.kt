package app.di

import payment.methods.ActivePaymentMethods
import di.core.i0_2
import wc.j_2

class ActivePaymentMethodsFactory : (j_2<*>) -> Any {
    override fun invoke(provider: j_2<*>): Any {
        // The arguments are in constructor order: platform, then config. Both are typed Any, so a
        // swap would still compile.
        val platform = provider.a().b(i0_2.b(PaymentPlatformTypeToken()), (null as Any?))
        val config = provider.a().b(i0_2.b(PaymentConfigTypeToken()), (null as Any?))
        return ActivePaymentMethods(platform, config)
    }
}
