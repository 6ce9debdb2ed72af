package app.di

import di.core.TypeToken
import ua.com.renritra.screen.sidebar.favorites.FavoritesViewModel

/**
 * Keeps the exact pair type for FavoritesViewModel at runtime.
 */
class FavoritesViewModelMapTypeToken : TypeToken<Pair<Class<FavoritesViewModel>, () -> FavoritesViewModel>>()
