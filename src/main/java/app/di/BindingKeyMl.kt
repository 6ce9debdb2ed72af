package app.di

import growth.analytics.FeatureGroupProvider
import org.kodein.di.TypeReference

/**
 * Type token for [FeatureGroupProvider].
 **/
class BindingKeyMl : TypeReference<FeatureGroupProvider>()
