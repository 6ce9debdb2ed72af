package app.di

import app.googlepay.payment.GooglePayPaymentRepository
import di.core.kClassOf
import di.scope.ProviderScope

/**
 * Factory for GooglePayPaymentRepository over a config provider.
 */
class ProviderDefinition16 : Function1<ProviderScope, Any> {
  override fun invoke(provider: ProviderScope): Any {
    val configProvider = provider.di().instance(kClassOf(ConfigProviderTypeToken()), null)
    return GooglePayPaymentRepository(configProvider)
  }
}
