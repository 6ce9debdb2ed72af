package app.di

import org.kodein.di.generic.instance
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import googlepay.GooglePayProvider

/**
 * Creates GooglePayProvider from one dependency; arity 1 matches the NoArgSimpleBindingKodein<*> parameter.
 */
internal class ProviderGooglePayProvider : (NoArgSimpleBindingKodein<*>) -> GooglePayProvider {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): GooglePayProvider {
        // The argument comes from the TypeKeyGooglePayProviderArg lookup, made anew on each
        // invoke.
        return GooglePayProvider(provider.instance(), )
    }
}
