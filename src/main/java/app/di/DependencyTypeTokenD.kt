/*
 * Type key for resolving a CityItemsSource from the injector.
 */
package app.di

import org.kodein.di.TypeReference
import navigation.CityItemsSource

internal class DependencyTypeTokenD : TypeReference<CityItemsSource>()
