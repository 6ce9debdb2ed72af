package app.di

import com.lokalise.sdk.LokaliseResources
import di.core.KClassFactory
import di.scope.SingletonScope

/**
 * Under SingletonScope, a Context from the container wraps into LokaliseResources.
 */
object LokaliseResourcesProvider : (SingletonScope) -> LokaliseResources {
    override fun invoke(singleton: SingletonScope): LokaliseResources = singleton.container.run {
        LokaliseResources(instance(KClassFactory.fromToken(ContextTypeTokenFifth()), null))
    }
}
