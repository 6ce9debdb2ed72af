package app.di

import favorites3.FavoriteAddressSearch
import di.core.e0_2

/**
 * Type token for [FavoriteAddressSearch].
 **/
class BindingKeyMd : e0_2<FavoriteAddressSearch>()
