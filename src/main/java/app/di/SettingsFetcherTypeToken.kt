package app.di

import app.userprefs.SettingsFetcher
import di.core.TypeToken

/**
 * Key for SettingsFetcher in the di.core container.
 */
class SettingsFetcherTypeToken : TypeToken<SettingsFetcher>()
