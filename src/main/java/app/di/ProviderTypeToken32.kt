package app.di

import di.core.TypeToken
import growth.analytics.FeatureGroupProvider

/**
 * Type key for resolving FeatureGroupProvider from the container.
 */
class ProviderTypeToken32 : TypeToken<FeatureGroupProvider>()
