package app.di

import app.userprefs.RemoteSettingsFetcher
import di.core.TypeToken

/**
 * Type key under which the injector resolves the RemoteSettingsFetcher binding.
 */
class RemoteSettingsFetcherKey : TypeToken<RemoteSettingsFetcher>()
