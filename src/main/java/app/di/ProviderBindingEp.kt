package app.di

import org.kodein.di.TT
import app.drivers.blacklist.RemoveDriverFromBlacklist
import org.kodein.di.bindings.NoArgSimpleBindingKodein

// Factory that produces RemoveDriverFromBlacklist by requiring TypeTokenF10
internal class ProviderBindingEp : Function1<NoArgSimpleBindingKodein<*>, Any> {
    /**
     * Resolves the single dependency keyed by TypeTokenF10, unqualified, and builds a new
     * RemoveDriverFromBlacklist from it each call.
     */
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): Any {
        val dep0 = provider.Instance(TT(TypeTokenF10()), qualifier = null)
        return RemoveDriverFromBlacklist(dep0)
    }
}
