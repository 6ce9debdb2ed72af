/*
 * Kodein type token whose superclass type argument is FavoriteAddressLoader, readable at runtime.
 */
package app.di

import org.kodein.di.TypeReference
import favorites3.FavoriteAddressLoader

class FavoriteAddressLoaderTypeToken : TypeReference<FavoriteAddressLoader>()
