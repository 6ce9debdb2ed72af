package app.di

import di.core.TypeToken
import ua.com.renritra.screen.profile.DriverProfileViewModel

/**
 * Type key for the DriverProfileViewModel class and factory pair.
 */
internal class DriverProfileViewModelTypeToken :
    TypeToken<Pair<Class<DriverProfileViewModel>, () -> DriverProfileViewModel>>()
