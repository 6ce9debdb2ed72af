package app.di

import easteregg2.RemoteFeatureResolver
import di.core.e0_2

/**
 * Fixes RemoteFeatureResolver; RecentAddressesProviderFactory uses the Alt token instead.
 */
class RemoteFeatureResolverTypeToken : e0_2<RemoteFeatureResolver>()
