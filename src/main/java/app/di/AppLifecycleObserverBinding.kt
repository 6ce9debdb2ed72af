package app.di

import org.kodein.di.bindings.NoArgSimpleBindingKodein
import ua.com.renritra.core.AppLifecycleObserver

/**
 * Returns the shared AppLifecycleObserver object instead of constructing a new one.
 */
class AppLifecycleObserverBinding : (NoArgSimpleBindingKodein<*>) -> AppLifecycleObserver {
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): AppLifecycleObserver = AppLifecycleObserver
}
