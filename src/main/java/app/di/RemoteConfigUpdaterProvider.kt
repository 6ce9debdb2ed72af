/*
 * Kodein factory that builds RemoteConfigUpdater from one dependency, looked up untagged through
 * the OrderSettingsApiToken type key.
 */
package app.di

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import easteregg2.RemoteConfigUpdater

internal class RemoteConfigUpdaterProvider : Function1<NoArgSimpleBindingKodein<*>, RemoteConfigUpdater> {
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): RemoteConfigUpdater {
        return RemoteConfigUpdater(scope.Instance(TT(OrderSettingsApiToken()), null))
    }
}
