package app.di

import app.home.GetFavoritesUseCase
import org.kodein.di.TypeReference

/**
 * Kodein type token for [GetFavoritesUseCase].
 */
public class SessionHistoryRepositoryTypeToken : TypeReference<GetFavoritesUseCase>()
