package app.di

import di.core.TypeToken
import favorites3.FavoriteIdLoader

/**
 * Empty subclass keeping FavoriteIdLoader in the signature as a lookup key.
 */
internal class TypeKeyFavoriteIdLoader : TypeToken<FavoriteIdLoader>()
