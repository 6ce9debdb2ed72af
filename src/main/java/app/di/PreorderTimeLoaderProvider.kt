package app.di

import app.carclass2.PreorderTimeLoader
import di.core.KClassFactory
import di.core.ProviderScope

/**
 * Builds PreorderTimeLoader from the preorder and batch interactors.
 */
class PreorderTimeLoaderProvider : (ProviderScope) -> Any {
    /**
     * Each interactor is resolved by its own token with a null tag.
     */
    override fun invoke(scope: ProviderScope): Any = PreorderTimeLoader(
        preorderInteractor = scope.registry.get(factory = KClassFactory.of(key = PreorderInteractorToken()), tag = null),
        batchInteractor = scope.registry.get(factory = KClassFactory.of(key = BatchInteractorToken()), tag = null)
    )
}
