package app.di

import navigation.CityItemsSource
import di.core.e0_2

/**
 * Fixes CityItemsSource as the generic argument so it stays readable at runtime.
 */
class CityItemsSourceTypeToken : e0_2<CityItemsSource>()
