package app.di

import favorites3.FavoriteIdLoader
import di.core.e0_2

/**
 * Type token for [FavoriteIdLoader].
 **/
class BindingKeyM9 : e0_2<FavoriteIdLoader>()
