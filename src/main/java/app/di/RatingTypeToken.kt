/*
 * Type token naming RemoteConfigUpdater, for resolution through instance(token).
 */
package app.di

import easteregg2.RemoteConfigUpdater
import org.kodein.di.TypeReference

class RatingTypeToken : TypeReference<RemoteConfigUpdater>()
