package app.di

import favorites3.FavoriteAddressSearch
import org.kodein.di.TypeReference

/**
 * Type token for [FavoriteAddressSearch].
 **/
class BindingKeyMd : TypeReference<FavoriteAddressSearch>()
