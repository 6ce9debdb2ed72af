/*
 * Builds a SendTipsUseCase from a single untagged lookup keyed by HolidayCarClassStatsKey.
 */
package app.di

import org.kodein.di.TT
import app.mapping.SendTipsUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object SendTipsUseCaseFactory : (NoArgSimpleBindingKodein<*>) -> SendTipsUseCase {
    override fun invoke(singleton: NoArgSimpleBindingKodein<*>): SendTipsUseCase = singleton.run {
        // That one lookup must succeed for the use case to be created; the null tag means the
        // untagged binding is used.
        SendTipsUseCase(Instance(TT(HolidayCarClassStatsKey()), null))
    }
}
