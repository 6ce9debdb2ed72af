/*
 * Kodein type token naming a pair of AddFavoriteViewModel's class and a lambda that returns one.
 */
package app.di

import org.kodein.di.TypeReference
import ua.com.renritra.screen.sidebar.favorites.addfavorite.AddFavoriteViewModel

class AddFavoriteViewModelKey : TypeReference<Pair<Class<AddFavoriteViewModel>, () -> AddFavoriteViewModel>>()
