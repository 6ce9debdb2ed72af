package app.di

import app.address.suggest.FavoritesSearch
import di.core.TypeToken

/**
 * Empty subclass keeping FavoritesSearch in the signature as a lookup key.
 */
internal class TypeKeyFavoritesSearch : TypeToken<FavoritesSearch>()
