package app.di

import app.geo2.GetStoredItemUseCase
import binding.ProviderScope
import di.core.KClassFactory

/**
 * Builds GetStoredItemUseCase from a single container entry keyed by its dependency token.
 */
public class ProvideGetStoredItemUseCaseBinding : Function1<ProviderScope, Any?> {
    /**
     * Each call constructs a new use case; this class holds no state of its own.
     */
    public override fun invoke(provider: ProviderScope): Any =
        GetStoredItemUseCase(provider.container.get(KClassFactory.keyOf(GetStoredItemUseCaseDependencyToken()), null))
}
