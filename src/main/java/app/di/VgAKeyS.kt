package app.di

import di.core.TypeToken
import favorites3.FavoriteAddressLoader

/**
 * Type key for FavoriteAddressLoader, the type that VgProvider builds.
 */
internal class VgAKeyS : TypeToken<FavoriteAddressLoader>()
