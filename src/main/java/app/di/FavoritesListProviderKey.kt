package app.di

import app.address.suggest.FavoritesListProvider
import di.core.TypeToken

/**
 * Key class for FavoritesListProvider; ClientBundleProvider resolves its first argument with it.
 */
internal class FavoritesListProviderKey : TypeToken<FavoritesListProvider>()
