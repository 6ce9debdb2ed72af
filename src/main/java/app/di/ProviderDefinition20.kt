package app.di

import app.timer.OrderSectionLoader
import di.core.kClassOf
import di.scope.ProviderScope

/**
 * Factory for OrderSectionLoader, resolving OrderActiveApi through ProviderTypeToken08.
 */
class ProviderDefinition20 : Function1<ProviderScope, Any> {
  override fun invoke(provider: ProviderScope): Any {
    val orderActiveApi = provider.di().instance(kClassOf(ProviderTypeToken08()), null)
    return OrderSectionLoader(orderActiveApi)
  }
}
