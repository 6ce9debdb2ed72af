package app.di

import di.core.TypeToken
import growth.analytics.FeatureGroupProviderTwo

/**
 * Type key for FeatureGroupProviderTwo, built by ProviderDefinition03.
 */
class ProviderTypeToken31 : TypeToken<FeatureGroupProviderTwo>()
