package app.di

import easteregg2.RemoteFeatureResolver
import org.kodein.di.TypeReference

/**
 * Third key class for RemoteFeatureResolver.
 */
class RemoteFeatureResolverAlt2Token : TypeReference<RemoteFeatureResolver>()
