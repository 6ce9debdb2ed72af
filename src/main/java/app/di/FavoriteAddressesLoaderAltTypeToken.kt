/*
 * Kodein type reference capturing FavoriteAddressesLoader, duplicating the captured type of
 * FavoriteAddressesLoaderTypeToken.
 */
package app.di

import app.ride2.FavoriteAddressesLoader
import org.kodein.di.TypeReference

public class FavoriteAddressesLoaderAltTypeToken : TypeReference<FavoriteAddressesLoader>()
