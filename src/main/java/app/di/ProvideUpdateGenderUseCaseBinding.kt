package app.di

import binding.ProviderScope
import di.core.KClassFactory
import usecase.UpdateGenderUseCase

/**
 * Builds UpdateGenderUseCase from a single container entry keyed by its dependency token.
 */
public class ProvideUpdateGenderUseCaseBinding : Function1<ProviderScope, Any?> {
    /**
     * A new instance is created on each call; this class holds no state of its own.
     */
    public override fun invoke(provider: ProviderScope): Any =
        UpdateGenderUseCase(provider.container.get(KClassFactory.keyOf(UpdateGenderUseCaseDependencyToken()), null))
}
