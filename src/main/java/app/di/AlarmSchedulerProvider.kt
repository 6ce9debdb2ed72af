/*
 * Builds an AlarmScheduler from one container lookup of the type that ContextKey describes.
 */
package app.di

import org.kodein.di.TT
import app.session.AlarmScheduler
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object AlarmSchedulerProvider : (NoArgSimpleBindingKodein<*>) -> AlarmScheduler {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): AlarmScheduler = provider.run {
        // The null tag asks for the untagged binding of that type.
        AlarmScheduler(Instance(TT(ContextKey()), null))
    }
}
