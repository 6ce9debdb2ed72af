package app.di

import app.usecases.order.PaymentMethodsUseCase
import binding.ProviderScope
import di.core.KClassFactory

/**
 * Builds PaymentMethodsUseCase from a single container entry keyed by its dependency token.
 */
public class ProvidePaymentMethodsUseCaseBinding : Function1<ProviderScope, Any?> {
    /**
     * The return type is non-null Any, although the declared Function1 result type allows null.
     */
    public override fun invoke(provider: ProviderScope): Any =
        PaymentMethodsUseCase(provider.container.get(KClassFactory.keyOf(PaymentMethodsUseCaseDependencyToken()), null))
}
