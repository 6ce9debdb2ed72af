/*
 * Builds a TimeUpdater from two dependencies: one resolved by an explicit type token, one by
 * inference.
 */
package app.di

import org.kodein.di.generic.instance
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import scheduling.TimeUpdater

internal class ProviderBindingEb : Function1<NoArgSimpleBindingKodein<*>, TimeUpdater> {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): TimeUpdater {
        // This is resolved before the inline lookup below, and the null tag selects the untagged
        // binding.
        val dep1 = provider.Instance(TT(CalendarToken()), null)
        return TimeUpdater(provider.instance(), dep1)
    }
}
