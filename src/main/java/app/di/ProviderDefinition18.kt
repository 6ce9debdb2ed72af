/*
 * Kodein factory for PaymentCardRemover, whose only argument is the untagged
 * AppRepository.PaymentRepository binding looked up through ProviderTypeToken35.
 */
package app.di

import org.kodein.di.TT
import app.payment.usecases.PaymentCardRemover
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class ProviderDefinition18 : Function1<NoArgSimpleBindingKodein<*>, PaymentCardRemover> {
  override fun invoke(provider: NoArgSimpleBindingKodein<*>): PaymentCardRemover {
    val paymentRepository = provider.Instance(TT(ProviderTypeToken35()), null)
    return PaymentCardRemover(paymentRepository)
  }
}
