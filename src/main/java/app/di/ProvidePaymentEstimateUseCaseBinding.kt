package app.di

import app.usecases.order.PaymentEstimateUseCase
import binding.ProviderScope
import di.core.KClassFactory

/**
 * Builds PaymentEstimateUseCase from a single container entry keyed by its dependency token.
 */
public class ProvidePaymentEstimateUseCaseBinding : Function1<ProviderScope, Any?> {
    /**
     * Each call constructs a new use case; this class keeps nothing between calls.
     */
    public override fun invoke(provider: ProviderScope): Any =
        PaymentEstimateUseCase(provider.container.get(KClassFactory.keyOf(PaymentEstimateUseCaseDependencyToken()), null))
}
