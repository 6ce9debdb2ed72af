/*
 * Captures the CityItemsSource type for building a Kodein type token.
 */
package app.di

import org.kodein.di.TypeReference
import navigation.CityItemsSource

class CityItemsSourceKey : TypeReference<CityItemsSource>()
