package app.di

import app.order.OrderActionExecutor
import binding.ProviderScope
import di.core.KClassFactory

/**
 * Builds OrderActionExecutor from a single container entry keyed by its dependency token.
 */
public class ProvideOrderActionExecutorBinding : Function1<ProviderScope, Any?> {
    /**
     * Every invocation constructs a new instance; this class itself keeps nothing between calls.
     */
    public override fun invoke(provider: ProviderScope): Any =
        OrderActionExecutor(provider.container.get(KClassFactory.keyOf(OrderActionExecutorDependencyToken()), null))
}
