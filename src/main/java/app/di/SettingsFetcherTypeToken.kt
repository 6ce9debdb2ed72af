package app.di

import app.userprefs.SettingsFetcher
import org.kodein.di.TypeReference

/**
 * Kodein type key for SettingsFetcher, made by subclassing TypeReference.
 */
class SettingsFetcherTypeToken : TypeReference<SettingsFetcher>()
