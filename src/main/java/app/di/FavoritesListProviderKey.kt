/*
 * Type key for FavoritesListProvider; it supplies the first AddressSuggestions argument in
 * ClientBundleProvider.
 */
package app.di

import app.address.suggest.FavoritesListProvider
import org.kodein.di.TypeReference

internal class FavoritesListProviderKey : TypeReference<FavoritesListProvider>()
