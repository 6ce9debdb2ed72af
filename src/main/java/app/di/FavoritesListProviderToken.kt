package app.di

import app.address.suggest.FavoritesListProvider
import di.core.TypeToken

/**
 * Captures FavoritesListProvider as a reified type key for container lookups.
 */
internal class FavoritesListProviderToken : TypeToken<FavoritesListProvider>()
