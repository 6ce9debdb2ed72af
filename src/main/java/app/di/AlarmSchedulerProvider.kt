package app.di

import app.session.AlarmScheduler
import di.core.KClassFactory
import di.scope.ProviderScope

/**
 * Each call builds a new AlarmScheduler from a container-supplied dependency keyed by ContextKey.
 */
object AlarmSchedulerProvider : (ProviderScope) -> AlarmScheduler {
    override fun invoke(provider: ProviderScope): AlarmScheduler = provider.container.run {
        AlarmScheduler(instance(KClassFactory.fromToken(ContextKey()), null))
    }
}
