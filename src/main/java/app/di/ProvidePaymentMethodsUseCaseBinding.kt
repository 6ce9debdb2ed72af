/*
 * Kodein binding factory that builds PaymentMethodsUseCase from one dependency, with the key
 * inferred from the constructor parameter type.
 */
package app.di

import org.kodein.di.generic.instance
import app.usecases.order.PaymentMethodsUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

public class ProvidePaymentMethodsUseCaseBinding : Function1<NoArgSimpleBindingKodein<*>, PaymentMethodsUseCase> {
    public override fun invoke(provider: NoArgSimpleBindingKodein<*>): PaymentMethodsUseCase =
        PaymentMethodsUseCase(provider.instance())
}
