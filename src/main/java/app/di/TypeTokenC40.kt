package app.di

import app.address.suggest.FavoritesSearch
import di.core.e0_2

/**
 * This is app.address.suggest.FavoritesSearch, not FavoriteAddressSearch from favorites3.
 */
class TypeTokenC40 : e0_2<FavoritesSearch>()
