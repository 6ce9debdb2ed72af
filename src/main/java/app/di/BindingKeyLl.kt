package app.di

import growth.analytics.FeatureGroupProviderTwo
import di.core.e0_2

/**
 * Type token for [FeatureGroupProviderTwo].
 **/
class BindingKeyLl : e0_2<FeatureGroupProviderTwo>()
