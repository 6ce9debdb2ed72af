/*
 * Builds a PreferenceFetcher whose userSection is resolved through the RiderRepositoryTypeToken
 * key rather than by the inferred parameter type.
 */
package app.di

import org.kodein.di.TT
import app.userprefs.PreferenceFetcher
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class ProvidePreferenceFetcher : Function1<NoArgSimpleBindingKodein<*>, PreferenceFetcher> {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): PreferenceFetcher {
        return PreferenceFetcher(userSection = provider.Instance(TT(RiderRepositoryTypeToken()), null))
    }
}
