package app.di

import app.address.suggest.FavoritesSearch
import di.core.TypeToken

/**
 * Type key for FavoritesSearch, the type ProvideFavoritesSearch returns.
 */
class FavoritesSearchTypeToken : TypeToken<FavoritesSearch>()
