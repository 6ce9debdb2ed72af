package app.di

import scopes.SingletonScope
import ua.com.renritra.core.AppLifecycleObserver

/**
 * Returns the shared AppLifecycleObserver.instance instead of constructing a new object.
 */
class AppLifecycleObserverBinding : (SingletonScope) -> Any {
    override fun invoke(scope: SingletonScope): Any = AppLifecycleObserver.instance
}
