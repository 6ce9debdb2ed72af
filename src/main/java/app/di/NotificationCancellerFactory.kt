package app.di

import org.kodein.di.TT
import app.notification.NotificationCanceller
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Runs under NoArgSimpleBindingKodein<*>. Only its Context comes from the container, keyed by the token's type.
 */
object NotificationCancellerFactory : (NoArgSimpleBindingKodein<*>) -> NotificationCanceller {
    override fun invoke(singleton: NoArgSimpleBindingKodein<*>): NotificationCanceller = singleton.run {
        NotificationCanceller(Instance(TT(ContextSingletonTokenA()), null))
    }
}
