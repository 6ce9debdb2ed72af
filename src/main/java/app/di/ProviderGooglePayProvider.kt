package app.di

import binding.ProviderScope
import di.core.KClassFactory
import googlepay.GooglePayProvider
import kotlin.jvm.internal.Lambda

/**
 * Creates GooglePayProvider from one dependency; arity 1 matches the ProviderScope parameter.
 */
internal class ProviderGooglePayProvider : Lambda<GooglePayProvider>(1),
    (ProviderScope) -> GooglePayProvider {
    override fun invoke(provider: ProviderScope): GooglePayProvider {
        // The argument comes from the TypeKeyGooglePayProviderArg lookup, made anew on each
        // invoke.
        return GooglePayProvider(provider.container().get(KClassFactory.typeToken(TypeKeyGooglePayProviderArg()), null), )
    }
}
