package app.di

import app.home.GetFavoritesUseCase
import org.kodein.di.TypeReference

/**
 * Type token for [GetFavoritesUseCase].
 **/
class BindingKeyLd : TypeReference<GetFavoritesUseCase>()
