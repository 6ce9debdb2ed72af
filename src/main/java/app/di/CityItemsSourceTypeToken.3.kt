package app.di

import di.core.TypeToken
import navigation.CityItemsSource

/**
 * Token subclass whose superclass type argument is CityItemsSource.
 */
class CityItemsSourceTypeToken : TypeToken<CityItemsSource>()
