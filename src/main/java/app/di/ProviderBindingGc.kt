/*
 * Builds a DebugMenuChecker from one dependency resolved by type inference; TypeTokenEc captures
 * the produced type.
 */
package app.di

import org.kodein.di.generic.instance
import app.settings.DebugMenuChecker
import org.kodein.di.bindings.NoArgSimpleBindingKodein

// Factory that produces DebugMenuChecker by requiring TypeTokenDt
internal class ProviderBindingGc : Function1<NoArgSimpleBindingKodein<*>, DebugMenuChecker> {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): DebugMenuChecker {
        // A lookup happens on every invoke of this creator.
        return DebugMenuChecker(provider.instance())
    }
}
