package app.di

import growth.analytics.FeatureGroupProviderTwo
import org.kodein.di.TypeReference

/**
 * Type token for [FeatureGroupProviderTwo].
 **/
class BindingKeyLl : TypeReference<FeatureGroupProviderTwo>()
