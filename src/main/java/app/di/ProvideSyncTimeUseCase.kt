/*
 * Kodein provider that creates a SyncTimeUseCase, resolving appSection from the container by its
 * declared parameter type.
 */
package app.di

import org.kodein.di.generic.instance
import app.usecases.order.SyncTimeUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class ProvideSyncTimeUseCase : Function1<NoArgSimpleBindingKodein<*>, SyncTimeUseCase> {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): SyncTimeUseCase {
        return SyncTimeUseCase(
            appSection = provider.instance())
    }
}
