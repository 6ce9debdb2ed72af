package app.di

import app.section.AppSectionController
import di.core.KClassFactory
import di.scope.ProviderScope

/**
 * Builds an AppSectionController from one dependency looked up through the resolver.
 */
internal object XgAProvider : (ProviderScope) -> AppSectionController {
    override fun invoke(provider: ProviderScope): AppSectionController {
        // A new controller is made per call, and TypeTokenPfEC picks the dependency.
        return AppSectionController(getDependency(provider.resolver(), KClassFactory(TypeTokenPfEC())))
    }
}
