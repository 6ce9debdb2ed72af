package app.di

import di.core.TypeToken
import navigation.CityItemsSource

/**
 * Key for the object that CityItemsSourceProvider builds.
 */
class CityItemsSourceToken : TypeToken<CityItemsSource>()
