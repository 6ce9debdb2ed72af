/*
 * Captures CityItemsSource as a runtime-readable generic type for Kodein lookups.
 */
package app.di

import navigation.CityItemsSource
import org.kodein.di.TypeReference

class CityItemsSourceTypeToken : TypeReference<CityItemsSource>()
