package app.di

import app.ride2.FavoriteAddressesLoader
import di.core.e0_2

/**
 * Type token for [FavoriteAddressesLoader].
 **/
class BindingKeyL9 : e0_2<FavoriteAddressesLoader>()
