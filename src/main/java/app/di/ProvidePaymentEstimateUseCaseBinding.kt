/*
 * Kodein binding factory that builds PaymentEstimateUseCase from one dependency, with the key
 * inferred from the constructor parameter type.
 */
package app.di

import org.kodein.di.generic.instance
import app.usecases.order.PaymentEstimateUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

public class ProvidePaymentEstimateUseCaseBinding : Function1<NoArgSimpleBindingKodein<*>, PaymentEstimateUseCase> {
    public override fun invoke(provider: NoArgSimpleBindingKodein<*>): PaymentEstimateUseCase =
        PaymentEstimateUseCase(provider.instance())
}
