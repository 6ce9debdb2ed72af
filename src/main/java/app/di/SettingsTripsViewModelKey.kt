package app.di

import di.core.TypeToken
import ua.com.renritra.screen.sidebar.settings.trips.SettingsTripsViewModel

/**
 * Matches the exact pair type SettingsTripsViewModelBinding returns.
 */
class SettingsTripsViewModelKey : TypeToken<Pair<Class<SettingsTripsViewModel>, () -> SettingsTripsViewModel>>()
