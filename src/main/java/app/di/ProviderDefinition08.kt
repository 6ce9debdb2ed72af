package app.di

import app.order.ProductSelectionHandler
import di.core.kClassOf
import di.scope.ProviderScope

/**
 * Factory for ProductSelectionHandler, wiring order creation to a product-selection event source.
 */
class ProviderDefinition08 : Function1<ProviderScope, Any> {
  override fun invoke(provider: ProviderScope): Any {
    val orderCreationApi = provider.di().instance(kClassOf(OrderCreationApiTypeToken()), null)
    val productSelectionEventSource = provider.di().instance(kClassOf(ProductSelectionEventSourceTypeToken()), null)
    return ProductSelectionHandler(orderCreationApi, productSelectionEventSource)
  }
}
