package app.di

import favorites3.FavoriteIdLoader
import org.kodein.di.TypeReference

/**
 * Type token for [FavoriteIdLoader].
 **/
class BindingKeyM9 : TypeReference<FavoriteIdLoader>()
