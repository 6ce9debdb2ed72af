package app.di

import app.promo.bridge.OrderFlowResetter
import di.core.kClassOf
import di.scope.ProviderScope

/**
 * Builds OrderFlowResetter from the resettable order-creation API token, not the plain one.
 */
class ProviderDefinition11 : Function1<ProviderScope, Any> {
  override fun invoke(provider: ProviderScope): Any {
    val orderCreationApi = provider.di().instance(kClassOf(ResettableOrderCreationApiTypeToken()), null)
    return OrderFlowResetter(orderCreationApi)
  }
}
