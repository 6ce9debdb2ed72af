package app.di

import org.kodein.di.bindings.NoArgSimpleBindingKodein
import ua.com.renritra.core.AppLifecycleObserver

/**
 * Returns the shared AppLifecycleObserver.instance instead of constructing a new object.
 */
class AppLifecycleObserverBinding : (NoArgSimpleBindingKodein<*>) -> Any {
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): Any = AppLifecycleObserver.instance
}
