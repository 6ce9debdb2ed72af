/*
 * Kodein provider that builds an AutosendFlagReader, resolving userSection from the container by
 * the constructor parameter's declared type.
 */
package app.di

import org.kodein.di.generic.instance
import app.userprefs.AutosendFlagReader
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class ProvideAutosendFlagReader : Function1<NoArgSimpleBindingKodein<*>, AutosendFlagReader> {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): AutosendFlagReader {
        return AutosendFlagReader(userSection = provider.instance())
    }
}
