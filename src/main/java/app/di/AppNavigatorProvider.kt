/*
 * Builds an AppNavigator with no container lookups.
 */
package app.di

import app.navigation.AppNavigator
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object AppNavigatorProvider : (NoArgSimpleBindingKodein<*>) -> AppNavigator {
    /**
     * Each call constructs a fresh AppNavigator and ignores the binding receiver.
     */
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): AppNavigator = AppNavigator()
}
