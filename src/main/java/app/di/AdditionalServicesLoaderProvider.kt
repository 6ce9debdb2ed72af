/*
 * Kodein factory for AdditionalServicesLoader. The first argument is fetched through the
 * AdditionalServicesInteractorToken type key with a null tag, and the second by plain type
 * inference. The argument order must match the constructor.
 */
package app.di

import org.kodein.di.generic.instance
import org.kodein.di.TT
import app.carclass2.AdditionalServicesLoader
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal class AdditionalServicesLoaderProvider : Function1<NoArgSimpleBindingKodein<*>, AdditionalServicesLoader> {
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): AdditionalServicesLoader {
        return AdditionalServicesLoader(scope.Instance(TT(AdditionalServicesInteractorToken()), null), scope.instance())
    }
}
