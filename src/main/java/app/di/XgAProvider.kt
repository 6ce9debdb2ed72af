package app.di

import org.kodein.di.TT
import app.section.AppSectionController
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Builds an AppSectionController from one dependency looked up through the resolver.
 */
internal object XgAProvider : (NoArgSimpleBindingKodein<*>) -> AppSectionController {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): AppSectionController {
        // A new controller is made per call, and TypeTokenPfEC picks the dependency.
        return AppSectionController(provider.Instance(TT(UserStateTypeToken()), null))
    }
}
