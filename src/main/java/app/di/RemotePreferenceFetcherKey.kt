package app.di

import app.userprefs.RemotePreferenceFetcher
import di.core.TypeToken

/**
 * Type key under which the injector resolves the RemotePreferenceFetcher binding.
 */
class RemotePreferenceFetcherKey : TypeToken<RemotePreferenceFetcher>()
