/*
 * Builds GetPaymentMethodsUseCase for a Kodein binding, resolving its single constructor argument
 * from the container.
 */
package app.di

import org.kodein.di.generic.instance
import app.payment.methods.GetPaymentMethodsUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal class ProviderGetPaymentMethodsUseCase : (NoArgSimpleBindingKodein<*>) -> GetPaymentMethodsUseCase {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): GetPaymentMethodsUseCase {
        // The type looked up is inferred from the constructor parameter.
        return GetPaymentMethodsUseCase(provider.instance(), )
    }
}
