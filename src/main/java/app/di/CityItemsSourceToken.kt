/*
 * Kodein type key whose type argument is navigation.CityItemsSource.
 */
package app.di

import org.kodein.di.TypeReference
import navigation.CityItemsSource

class CityItemsSourceToken : TypeReference<CityItemsSource>()
