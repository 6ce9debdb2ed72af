/*
 * Type key for FavoritesSearch, kept readable at runtime by subclassing.
 */
package app.di

import app.address.suggest.FavoritesSearch
import org.kodein.di.TypeReference

internal class TypeKeyFavoritesSearch : TypeReference<FavoritesSearch>()
