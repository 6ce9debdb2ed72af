package app.di

import app.order.OrderPaymentUseCase
import binding.ProviderScope
import di.core.KClassFactory

/**
 * Builds OrderPaymentUseCase from two container lookups, passed in constructor-parameter order.
 */
public class ProvideOrderPaymentUseCaseBinding : Function1<ProviderScope, Any?> {
    /**
     * Both keys must be swapped together if the constructor's parameter order ever changes.
     */
    public override fun invoke(provider: ProviderScope): Any =
        OrderPaymentUseCase(provider.container.get(KClassFactory.keyOf(OrderPaymentUseCaseFirstArgToken()), null),
            provider.container.get(KClassFactory.keyOf(OrderPaymentUseCaseSecondArgToken()), null))
}
