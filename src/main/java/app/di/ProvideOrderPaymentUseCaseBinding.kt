/*
 * Kodein binding factory that builds OrderPaymentUseCase from two lookups, each keyed by its
 * inferred constructor parameter type.
 */
package app.di

import org.kodein.di.generic.instance
import app.order.OrderPaymentUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

public class ProvideOrderPaymentUseCaseBinding : Function1<NoArgSimpleBindingKodein<*>, OrderPaymentUseCase> {
    public override fun invoke(provider: NoArgSimpleBindingKodein<*>): OrderPaymentUseCase =
        OrderPaymentUseCase(provider.instance(),
            provider.instance())
}
