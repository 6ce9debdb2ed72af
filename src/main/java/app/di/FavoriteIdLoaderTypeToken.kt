package app.di

import di.core.TypeToken
import favorites3.FavoriteIdLoader

/**
 * Type key for FavoriteIdLoader, built by ProvideFavoriteIdLoader.
 */
class FavoriteIdLoaderTypeToken : TypeToken<FavoriteIdLoader>()
