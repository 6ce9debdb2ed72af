package app.di

import easteregg2.RemoteConfigUpdater
import di.core.TypeToken

/**
 * Captures RemoteConfigUpdater as a reified type key for container lookups.
 */
internal class RemoteConfigUpdaterToken : TypeToken<RemoteConfigUpdater>()
