/*
 * Kodein type key for the FavoriteListViewModel class-and-factory pair, generics kept.
 */
package app.di

import org.kodein.di.TypeReference
import ua.com.renritra.screen.flow.favoriteslist.FavoriteListViewModel

class FavoriteListViewModelToken : TypeReference<Pair<Class<FavoriteListViewModel>, () -> FavoriteListViewModel>>()
