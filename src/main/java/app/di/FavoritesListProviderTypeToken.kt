package app.di

import app.address.suggest.FavoritesListProvider
import org.kodein.di.TypeReference

/**
 * Kodein type token for [FavoritesListProvider].
 */
public class FavoritesListProviderTypeToken : TypeReference<FavoritesListProvider>()
