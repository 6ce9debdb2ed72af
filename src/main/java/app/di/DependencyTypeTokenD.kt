package app.di

import di.core.TypeToken
import navigation.CityItemsSource

/**
 * Type key for resolving a CityItemsSource from the injector.
 */
internal class DependencyTypeTokenD : TypeToken<CityItemsSource>()
