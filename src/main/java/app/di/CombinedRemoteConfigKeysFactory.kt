/*
 * Builds CombinedRemoteConfigKeys from two container lookups whose types Kotlin infers.
 */
package app.di

import org.kodein.di.generic.instance
import app.remoteconfig.CombinedRemoteConfigKeys
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object CombinedRemoteConfigKeysFactory : (NoArgSimpleBindingKodein<*>) -> CombinedRemoteConfigKeys {
    override fun invoke(singleton: NoArgSimpleBindingKodein<*>): CombinedRemoteConfigKeys = singleton.run {
        // Each instance() call takes its reified type from the matching constructor parameter, and
        // the two lookups run left to right.
        CombinedRemoteConfigKeys(instance(), instance())
    }
}
