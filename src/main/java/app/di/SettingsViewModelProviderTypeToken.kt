package app.di

import kotlin.Pair
import org.kodein.di.TypeReference
import ua.com.renritra.screen.sidebar.settings.SettingsViewModel

/**
 * Captures the SettingsViewModel class-and-factory pair type as a Kodein key that keeps its
 * generics.
 */
class SettingsViewModelProviderTypeToken : TypeReference<Pair<Class<SettingsViewModel>, () -> SettingsViewModel>>()
