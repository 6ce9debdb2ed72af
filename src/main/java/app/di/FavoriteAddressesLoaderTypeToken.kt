package app.di

import app.ride2.FavoriteAddressesLoader
import org.kodein.di.TypeReference

/**
 * Kodein type token for [FavoriteAddressesLoader].
 */
public class FavoriteAddressesLoaderTypeToken : TypeReference<FavoriteAddressesLoader>()
