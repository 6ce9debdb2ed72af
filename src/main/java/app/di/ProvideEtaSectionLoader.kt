package app.di

import di.core.KClassFactory
import eta.section.EtaSectionLoader
import di.bindings.ProviderScope

/**
 * Factory that builds EtaSectionLoader from one dependency resolved out of the container.
 */
class ProvideEtaSectionLoader : Function1<ProviderScope, EtaSectionLoader> {
    override fun invoke(provider: ProviderScope): EtaSectionLoader {
        // The parameter name etaLoapdingManager must match the constructor exactly for this named
        // call.
        return EtaSectionLoader(etaLoapdingManager = provider.directDi.getInstance(
            KClassFactory.from(EtaLoadingManagerToken()), null))
    }
}
