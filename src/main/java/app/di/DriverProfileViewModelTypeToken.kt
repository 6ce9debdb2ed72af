/*
 * Type key for a DriverProfileViewModel class paired with its no-argument factory.
 */
package app.di

import org.kodein.di.TypeReference
import ua.com.renritra.screen.profile.DriverProfileViewModel

internal class DriverProfileViewModelTypeToken :
    TypeReference<Pair<Class<DriverProfileViewModel>, () -> DriverProfileViewModel>>()
