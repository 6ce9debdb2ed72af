package app.di

import app.carclass2.GetLastPaymentMethodOrDefaultUseCase
import binding.ProviderScope
import di.core.KClassFactory

/**
 * Builds GetLastPaymentMethodOrDefaultUseCase from a single container entry keyed by its own
 * dependency token.
 */
public class ProvideGetLastPaymentMethodOrDefaultUseCaseBinding : Function1<ProviderScope, Any?> {
    /**
     * A failure in the container lookup propagates out of invoke, because nothing here catches it.
     */
    public override fun invoke(provider: ProviderScope): Any =
        GetLastPaymentMethodOrDefaultUseCase(
            provider.container.get(KClassFactory.keyOf(GetLastPaymentMethodOrDefaultUseCaseDependencyToken()), null))
}
