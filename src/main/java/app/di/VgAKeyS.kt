/*
 * Type key for FavoriteAddressLoader, the type that VgProvider builds.
 */
package app.di

import org.kodein.di.TypeReference
import favorites3.FavoriteAddressLoader

internal class VgAKeyS : TypeReference<FavoriteAddressLoader>()
