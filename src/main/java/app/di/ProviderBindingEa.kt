/*
 * Builds a PutUserLocationUseCase from one dependency resolved through the binding's Kodein
 * context.
 */
package app.di

import org.kodein.di.generic.instance
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import data.location.PutUserLocationUseCase

// Factory that produces PutUserLocationUseCase by requiring ProvidedTypeTokenKs
internal class ProviderBindingEa : Function1<NoArgSimpleBindingKodein<*>, PutUserLocationUseCase> {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): PutUserLocationUseCase {
        // The lookup type is inferred from the constructor parameter, so no token is passed here.
        return PutUserLocationUseCase(provider.instance())
    }
}
