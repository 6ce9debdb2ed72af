/*
 * Builds a RemoveDriverFromBlacklist from the binding registered for OrderFacade.DriverStatsApi,
 * which is reached through TypeTokenF10.
 */
package app.di

import org.kodein.di.TT
import app.drivers.blacklist.RemoveDriverFromBlacklist
import org.kodein.di.bindings.NoArgSimpleBindingKodein

// Factory that produces RemoveDriverFromBlacklist by requiring TypeTokenF10
internal class ProviderBindingEp : Function1<NoArgSimpleBindingKodein<*>, RemoveDriverFromBlacklist> {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): RemoveDriverFromBlacklist {
        // TypeTokenF10 captures OrderFacade.DriverStatsApi, the same type that TypeTokenF00
        // captures. tag = null means only the untagged binding matches.
        val dep0 = provider.Instance(TT(TypeTokenF10()), tag = null)
        return RemoveDriverFromBlacklist(dep0)
    }
}
