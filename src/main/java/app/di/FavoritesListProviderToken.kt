/*
 * Runtime-retained Kodein type key for FavoritesListProvider bindings and lookups.
 */
package app.di

import app.address.suggest.FavoritesListProvider
import org.kodein.di.TypeReference

internal class FavoritesListProviderToken : TypeReference<FavoritesListProvider>()
