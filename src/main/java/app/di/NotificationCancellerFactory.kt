package app.di

import app.notification.NotificationCanceller
import di.core.KClassFactory
import di.scope.SingletonScope

/**
 * Runs under SingletonScope. Only its Context comes from the container, keyed by the token's type.
 */
object NotificationCancellerFactory : (SingletonScope) -> NotificationCanceller {
    override fun invoke(singleton: SingletonScope): NotificationCanceller = singleton.container.run {
        NotificationCanceller(instance(KClassFactory.fromToken(ContextSingletonTokenA()), null))
    }
}
