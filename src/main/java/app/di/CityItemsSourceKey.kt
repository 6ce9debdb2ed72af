package app.di

import di.core.TypeToken
import navigation.CityItemsSource

/**
 * Type key under which the injector resolves the CityItemsSource binding.
 */
class CityItemsSourceKey : TypeToken<CityItemsSource>()
