/*
 * Kodein factory for EmptyStateProvider. The first argument comes from PlatformToken and the
 * second from AppSettingsRepositoryToken2, both with a null tag, in that constructor order.
 */
package app.di

import org.kodein.di.TT
import app.address.suggest.EmptyStateProvider
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal class EmptyStateProviderProvider : Function1<NoArgSimpleBindingKodein<*>, EmptyStateProvider> {
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): EmptyStateProvider {
        return EmptyStateProvider(scope.Instance(TT(PlatformToken()), null), scope.Instance(TT(AppSettingsRepositoryToken2()), null))
    }
}
