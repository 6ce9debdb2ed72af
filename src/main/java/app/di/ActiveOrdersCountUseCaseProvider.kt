package app.di

import app.order.ActiveOrdersCountUseCase
import di.core.KClassFactory
import di.core.ProviderScope

/**
 * Builds ActiveOrdersCountUseCase from the order list use case and the order repository.
 */
class ActiveOrdersCountUseCaseProvider : (ProviderScope) -> Any {
    /**
     * Both dependencies are looked up by their own token classes, each with a null tag.
     */
    override fun invoke(scope: ProviderScope): Any = ActiveOrdersCountUseCase(
        orderListUseCase = scope.registry.get(factory = KClassFactory.of(key = OrderListUseCaseToken()), tag = null),
        orderRepository = scope.registry.get(factory = KClassFactory.of(key = OrderRepositoryToken()), tag = null)
    )
}
