/*
 * Creates a fresh PaymentMethodResolver on every invocation, and the provider goes unused because
 * nothing is injected.
 */
package app.di

import app.ride2.PaymentMethodResolver
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class PaymentMethodResolverFactory : (NoArgSimpleBindingKodein<*>) -> PaymentMethodResolver {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): PaymentMethodResolver {
        return PaymentMethodResolver()
    }
}
