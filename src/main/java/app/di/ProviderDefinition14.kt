package app.di

import app.usecases.order.SetTipUseCase
import di.core.kClassOf
import di.scope.ProviderScope

/**
 * Factory for SetTipUseCase over the order preference API.
 */
class ProviderDefinition14 : Function1<ProviderScope, Any> {
  override fun invoke(provider: ProviderScope): Any {
    val orderPreferenceApi = provider.di().instance(kClassOf(OrderPreferenceApiTypeToken()), null)
    return SetTipUseCase(orderPreferenceApi)
  }
}
