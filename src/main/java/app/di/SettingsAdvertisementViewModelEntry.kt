package app.di

import org.kodein.di.TypeReference
import ua.com.renritra.screen.sidebar.settings.advertisement.SettingsAdvertisementViewModel

/**
 * Type token for [SettingsAdvertisementViewModel] paired with its factory.
 **/
class SettingsAdvertisementViewModelEntry : TypeReference<Pair<Class<SettingsAdvertisementViewModel>, () -> SettingsAdvertisementViewModel>>()
