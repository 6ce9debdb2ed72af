package app.di

import di.core.TypeToken
import favorites3.FavoriteAddressLoader

/**
 * Token subclass whose superclass type argument is FavoriteAddressLoader.
 */
class FavoriteAddressLoaderTypeToken : TypeToken<FavoriteAddressLoader>()
