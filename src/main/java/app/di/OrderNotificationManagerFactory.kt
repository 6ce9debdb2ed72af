package app.di

import org.kodein.di.TT
import app.notification.OrderNotificationManager
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Under NoArgSimpleBindingKodein<*>. The single Context argument comes from the container through a TypeToken.
 */
object OrderNotificationManagerFactory : (NoArgSimpleBindingKodein<*>) -> OrderNotificationManager {
    override fun invoke(singleton: NoArgSimpleBindingKodein<*>): OrderNotificationManager = singleton.run {
        OrderNotificationManager(Instance(TT(ContextTypeTokenB()), null))
    }
}
