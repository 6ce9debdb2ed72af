package app.di

import easteregg2.RemoteFeatureResolver
import org.kodein.di.TypeReference

/**
 * Key for RemoteFeatureResolver; the Alt and Alt2 tokens name the same type.
 */
class RemoteFeatureResolverToken : TypeReference<RemoteFeatureResolver>()
