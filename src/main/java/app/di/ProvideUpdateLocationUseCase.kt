/*
 * Kodein provider that creates an UpdateLocationUseCase, filling locationSection with the untagged
 * binding whose type matches that constructor parameter.
 */
package app.di

import org.kodein.di.generic.instance
import app.geo2.UpdateLocationUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class ProvideUpdateLocationUseCase : Function1<NoArgSimpleBindingKodein<*>, UpdateLocationUseCase> {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): UpdateLocationUseCase {
        return UpdateLocationUseCase(
            locationSection = provider.instance())
    }
}
