package app.di

import app.ride2.PaymentMethodResolver
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class PaymentMethodResolverFactory : (NoArgSimpleBindingKodein<*>) -> Any {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): Any {
        // Needs no dependencies; a new resolver is created on each invoke.
        return PaymentMethodResolver()
    }
}
