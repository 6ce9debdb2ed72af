/*
 * Kodein factory that builds GooglePayPaymentRepository from one container dependency, resolved by
 * the constructor parameter's type on each invocation.
 */
package app.di

import org.kodein.di.generic.instance
import app.googlepay.payment.GooglePayPaymentRepository
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class ProviderDefinition16 : Function1<NoArgSimpleBindingKodein<*>, GooglePayPaymentRepository> {
  override fun invoke(provider: NoArgSimpleBindingKodein<*>): GooglePayPaymentRepository {
    return GooglePayPaymentRepository(provider.instance())
  }
}
