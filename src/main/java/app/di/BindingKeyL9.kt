package app.di

import app.ride2.FavoriteAddressesLoader
import org.kodein.di.TypeReference

/**
 * Type token for [FavoriteAddressesLoader].
 **/
class BindingKeyL9 : TypeReference<FavoriteAddressesLoader>()
