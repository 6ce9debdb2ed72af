package app.di

import di.core.kClassOf
import scheduling.ResetStateCompletable
import di.scope.ProviderScope

/**
 * Factory for ResetStateCompletable over the order repository.
 */
class ProviderDefinition19 : Function1<ProviderScope, Any> {
  override fun invoke(provider: ProviderScope): Any {
    val orderRepository = provider.di().instance(kClassOf(OrderRepositoryTypeToken()), null)
    return ResetStateCompletable(orderRepository)
  }
}
