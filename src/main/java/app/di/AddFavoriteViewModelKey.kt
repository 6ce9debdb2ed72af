package app.di

import di.core.TypeToken
import ua.com.renritra.screen.sidebar.favorites.addfavorite.AddFavoriteViewModel

/**
 * Matches the exact pair type AddFavoriteViewModelBinding returns.
 */
class AddFavoriteViewModelKey : TypeToken<Pair<Class<AddFavoriteViewModel>, () -> AddFavoriteViewModel>>()
