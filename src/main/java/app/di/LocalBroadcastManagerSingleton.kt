package app.di

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import di.core.KClassFactory
import di.scope.SingletonScope

/**
 * LocalBroadcastManager.getInstance keeps one instance per process, and the container supplies the
 * Context passed to it.
 */
object LocalBroadcastManagerSingleton : (SingletonScope) -> LocalBroadcastManager {
    override fun invoke(singleton: SingletonScope): LocalBroadcastManager = singleton.container.run {
        LocalBroadcastManager.getInstance(instance(KClassFactory.fromToken(ContextTypeTokenD()), null))
    }
}
