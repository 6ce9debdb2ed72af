package app.di

import growth.analytics.FeatureGroupProvider
import di.core.e0_2

/**
 * Type token for [FeatureGroupProvider].
 **/
class BindingKeyMl : e0_2<FeatureGroupProvider>()
