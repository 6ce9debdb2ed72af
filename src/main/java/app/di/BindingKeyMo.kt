package app.di

import navigation.CityItemsSource
import org.kodein.di.TypeReference

/**
 * Type token for [CityItemsSource].
 **/
class BindingKeyMo : TypeReference<CityItemsSource>()
