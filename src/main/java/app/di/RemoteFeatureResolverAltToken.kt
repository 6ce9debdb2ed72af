package app.di

import easteregg2.RemoteFeatureResolver
import org.kodein.di.TypeReference

/**
 * Same type as RemoteFeatureResolverToken, but kept as a distinct key class.
 */
class RemoteFeatureResolverAltToken : TypeReference<RemoteFeatureResolver>()
