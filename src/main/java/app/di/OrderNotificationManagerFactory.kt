package app.di

import app.notification.OrderNotificationManager
import di.core.KClassFactory
import di.scope.SingletonScope

/**
 * Under SingletonScope. The single Context argument comes from the container through a TypeToken.
 */
object OrderNotificationManagerFactory : (SingletonScope) -> OrderNotificationManager {
    override fun invoke(singleton: SingletonScope): OrderNotificationManager = singleton.container.run {
        OrderNotificationManager(instance(KClassFactory.fromToken(ContextTypeTokenB()), null))
    }
}
