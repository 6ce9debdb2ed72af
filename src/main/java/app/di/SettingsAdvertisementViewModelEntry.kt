package app.di

import di.core.e0_2
import ua.com.renritra.screen.sidebar.settings.advertisement.SettingsAdvertisementViewModel

/**
 * Type token for [SettingsAdvertisementViewModel] paired with its factory.
 **/
class SettingsAdvertisementViewModelEntry : e0_2<Pair<Class<SettingsAdvertisementViewModel>, () -> SettingsAdvertisementViewModel>>()
