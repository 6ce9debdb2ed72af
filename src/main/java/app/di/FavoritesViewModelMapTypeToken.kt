/*
 * Type token for the pair of FavoritesViewModel's Class and its no-argument factory.
 */
package app.di

import org.kodein.di.TypeReference
import ua.com.renritra.screen.sidebar.favorites.FavoritesViewModel

class FavoritesViewModelMapTypeToken : TypeReference<Pair<Class<FavoritesViewModel>, () -> FavoritesViewModel>>()
