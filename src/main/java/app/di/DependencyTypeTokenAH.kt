package app.di

import di.core.TypeToken
import easteregg2.RemoteFeatureResolver

/**
 * Type key for resolving a RemoteFeatureResolver from the injector.
 */
internal class DependencyTypeTokenAH : TypeToken<RemoteFeatureResolver>()
