package app.di

import org.kodein.di.TypeReference
import easteregg2.RemoteFeatureResolver

/**
 * Type key for resolving a RemoteFeatureResolver from the injector.
 */
internal class DependencyTypeTokenAH : TypeReference<RemoteFeatureResolver>()
