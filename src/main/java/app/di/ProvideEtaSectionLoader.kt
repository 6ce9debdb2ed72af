package app.di

import org.kodein.di.generic.instance
import eta.section.EtaSectionLoader
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Factory that builds EtaSectionLoader from one dependency resolved out of the container.
 */
class ProvideEtaSectionLoader : Function1<NoArgSimpleBindingKodein<*>, EtaSectionLoader> {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): EtaSectionLoader {
        // The parameter name section must match the constructor exactly for this named call.
        return EtaSectionLoader(section = provider.instance())
    }
}
