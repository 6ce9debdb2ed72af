package app.di

import org.kodein.di.TT
import user.preferences.UserPreferencesUpdater
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class UserPreferencesUpdaterFactory : (NoArgSimpleBindingKodein<*>) -> UserPreferencesUpdater {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): UserPreferencesUpdater {
        // This uses PreferencesRiderRepositoryTypeToken, not the RiderRepository tokens declared
        // here.
        val riderRepository = provider.Instance(TT(PreferencesRiderRepositoryTypeToken()), (null as Any?))
        return UserPreferencesUpdater(riderRepository)
    }
}
