package app.di

import easteregg2.RemoteFeatureResolver
import di.core.TypeToken

/**
 * Key for RemoteFeatureResolver; the Alt and Alt2 tokens name the same type.
 */
class RemoteFeatureResolverToken : TypeToken<RemoteFeatureResolver>()
