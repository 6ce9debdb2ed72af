package app.di

import app.ride2.PaymentMethodResolver
import wc.j_2

class PaymentMethodResolverFactory : (j_2<*>) -> Any {
    override fun invoke(provider: j_2<*>): Any {
        // Needs no dependencies; a new resolver is created on each invoke.
        return PaymentMethodResolver()
    }
}
