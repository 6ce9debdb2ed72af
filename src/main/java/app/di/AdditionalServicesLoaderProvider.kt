package app.di

import app.carclass2.AdditionalServicesLoader
import binding.ProviderScope
import di.core.KClassFactory

/**
 * Builds AdditionalServicesLoader from the interactor and repository bindings. Argument order must
 * match the constructor, and both are resolved untagged.
 */
internal class AdditionalServicesLoaderProvider : Function1<ProviderScope, Any> {
    override fun invoke(scope: ProviderScope): Any {
        return AdditionalServicesLoader(scope.direct().instance(KClassFactory.typeOf(AdditionalServicesInteractorToken()), null), scope.direct().instance(KClassFactory.typeOf(AdditionalServicesRepositoryToken()), null))
    }
}
