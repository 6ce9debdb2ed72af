package app.di

import org.kodein.di.TT
import app.googlepay.payment.GooglePayPaymentRepository
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Factory for GooglePayPaymentRepository over a config provider.
 */
class ProviderDefinition16 : Function1<NoArgSimpleBindingKodein<*>, GooglePayPaymentRepository> {
  override fun invoke(provider: NoArgSimpleBindingKodein<*>): GooglePayPaymentRepository {
    val configProvider = provider.Instance(TT(ConfigProviderTypeToken()), null)
    return GooglePayPaymentRepository(configProvider)
  }
}
