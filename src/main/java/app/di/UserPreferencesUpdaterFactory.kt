package app.di

import di.core.i0_2
import user.preferences.UserPreferencesUpdater
import wc.j_2

class UserPreferencesUpdaterFactory : (j_2<*>) -> Any {
    override fun invoke(provider: j_2<*>): Any {
        // This uses PreferencesRiderRepositoryTypeToken, not the RiderRepository tokens declared
        // here.
        val riderRepository = provider.a().b(i0_2.b(PreferencesRiderRepositoryTypeToken()), (null as Any?))
        return UserPreferencesUpdater(riderRepository)
    }
}
