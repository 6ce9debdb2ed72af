package app.di

import di.core.kClassOf
import app.payment.usecases.PaymentCardRemover
import di.scope.ProviderScope

/**
 * Factory for PaymentCardRemover, resolving PaymentRepository through ProviderTypeToken35.
 */
class ProviderDefinition18 : Function1<ProviderScope, Any> {
  override fun invoke(provider: ProviderScope): Any {
    val paymentRepository = provider.di().instance(kClassOf(ProviderTypeToken35()), null)
    return PaymentCardRemover(paymentRepository)
  }
}
