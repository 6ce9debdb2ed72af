/*
 * Supplies the AndroidX LocalBroadcastManager built around a Context taken from the container.
 */
package app.di

import org.kodein.di.generic.instance
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object LocalBroadcastManagerSingleton : (NoArgSimpleBindingKodein<*>) -> LocalBroadcastManager {
    override fun invoke(singleton: NoArgSimpleBindingKodein<*>): LocalBroadcastManager = singleton.run {
        // instance() infers Context from getInstance's parameter, and getInstance returns the
        // shared manager for that application.
        LocalBroadcastManager.getInstance(instance())
    }
}
