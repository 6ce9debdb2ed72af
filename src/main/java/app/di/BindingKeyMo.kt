package app.di

import navigation.CityItemsSource
import di.core.e0_2

/**
 * Type token for [CityItemsSource].
 **/
class BindingKeyMo : e0_2<CityItemsSource>()
