package app.di

import org.kodein.di.bindings.NoArgSimpleBindingKodein
import ua.com.renritra.core.AppLifecycleObserver

/**
 * Returns the shared AppLifecycleObserver.instance instead of constructing a new object.
 */
class AppLifecycleObserverBinding : (NoArgSimpleBindingKodein<*>) -> AppLifecycleObserver {
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): AppLifecycleObserver = AppLifecycleObserver.instance
}
