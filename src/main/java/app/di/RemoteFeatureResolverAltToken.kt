package app.di

import easteregg2.RemoteFeatureResolver
import di.core.TypeToken

/**
 * Same type as RemoteFeatureResolverToken, but kept as a distinct key class.
 */
class RemoteFeatureResolverAltToken : TypeToken<RemoteFeatureResolver>()
