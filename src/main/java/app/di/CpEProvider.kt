package app.di

import app.auth.dialcode.DialCodeSaver
import di.core.KClassFactory
import di.scope.ProviderScope

/**
 * Builds a DialCodeSaver from one dependency looked up through the resolver.
 */
internal object CpEProvider : (ProviderScope) -> DialCodeSaver {
    override fun invoke(provider: ProviderScope): DialCodeSaver {
        // A new saver is made per call, and PoAETypeToken picks its dependency.
        return DialCodeSaver(getDependency(provider.resolver(), KClassFactory(PoAETypeToken())))
    }
}
