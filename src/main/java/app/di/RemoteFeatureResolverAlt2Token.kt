package app.di

import easteregg2.RemoteFeatureResolver
import di.core.TypeToken

/**
 * Third key class for RemoteFeatureResolver.
 */
class RemoteFeatureResolverAlt2Token : TypeToken<RemoteFeatureResolver>()
