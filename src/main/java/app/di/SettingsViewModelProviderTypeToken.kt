package app.di

import cb.Pair
import di.core.TypeToken
import ua.com.renritra.screen.sidebar.settings.SettingsViewModel

/**
 * Exact type of SettingsViewModelProvider's result, so that provider can be bound under this key.
 */
class SettingsViewModelProviderTypeToken : TypeToken<Pair<Class<SettingsViewModel>, () -> SettingsViewModel>>()
