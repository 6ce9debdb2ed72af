/*
 * Kodein type token naming a pair of SettingsTripsViewModel's class and a lambda that returns one.
 */
package app.di

import org.kodein.di.TypeReference
import ua.com.renritra.screen.sidebar.settings.trips.SettingsTripsViewModel

class SettingsTripsViewModelKey : TypeReference<Pair<Class<SettingsTripsViewModel>, () -> SettingsTripsViewModel>>()
