/*
 * Returns a new PromoCodeAvailability on each invoke; both constructor arguments are fetched with
 * generic instance() calls, so their binding types are taken from the parameter declarations.
 */
package app.di

import org.kodein.di.generic.instance
import app.promo.bridge.PromoCodeAvailability
import org.kodein.di.bindings.NoArgSimpleBindingKodein

// Builds PromoCodeAvailability from its scope dependencies.
internal class LoaderProviderFactory : (NoArgSimpleBindingKodein<*>) -> PromoCodeAvailability {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): PromoCodeAvailability {
        return PromoCodeAvailability(
            provider.instance(),
            provider.instance()
        )
    }
}
