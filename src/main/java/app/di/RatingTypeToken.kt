package app.di

import easteregg2.RemoteConfigUpdater
import di.core.e0_2

/**
 * Type token naming RemoteConfigUpdater as the binding to resolve.
 */
class RatingTypeToken : e0_2<RemoteConfigUpdater>()
