package app.di

import app.analytics.TypedListener
import di.core.KClassFactory
import di.scope.SingletonScope

/**
 * The AnalyticsManager from the container is returned as the star-projected TypedListener.
 */
object TypedListenerFetcher : (SingletonScope) -> TypedListener<*> {
    override fun invoke(singleton: SingletonScope): TypedListener<*> = singleton.container.run {
        instance(KClassFactory.fromToken(AnalyticsManagerTypeTokenAlt()), null)
    }
}
