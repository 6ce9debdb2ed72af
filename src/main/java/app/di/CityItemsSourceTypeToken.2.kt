package app.di

import navigation.CityItemsSource
import org.kodein.type.TypeReference

/**
 * Subclassing TypeReference keeps CityItemsSource as the reified type.
 */
class CityItemsSourceTypeToken : TypeReference<CityItemsSource>()
