/*
 * Builds a UserPreferencesUpdater for a Kodein binding, resolving its single constructor argument
 * from the provider by inferred type.
 */
package app.di

import org.kodein.di.generic.instance
import user.preferences.UserPreferencesUpdater
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class UserPreferencesUpdaterFactory : (NoArgSimpleBindingKodein<*>) -> UserPreferencesUpdater {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): UserPreferencesUpdater {
        return UserPreferencesUpdater(provider.instance())
    }
}
