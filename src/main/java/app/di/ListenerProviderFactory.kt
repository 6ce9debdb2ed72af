/*
 * Creates a fresh FlushTracker per invoke, passing it the single dependency Kodein resolves for
 * the constructor's inferred parameter type.
 */
package app.di

import org.kodein.di.generic.instance
import app.analytics5.FlushTracker
import org.kodein.di.bindings.NoArgSimpleBindingKodein

// Builds FlushTracker from its scope dependency.
internal class ListenerProviderFactory : (NoArgSimpleBindingKodein<*>) -> FlushTracker {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): FlushTracker {
        return FlushTracker(
            provider.instance()
        )
    }
}
