package app.di

import app.home.GetFavoritesUseCase
import org.kodein.di.TypeReference

/**
 * Captures GetFavoritesUseCase as a reified type key for container lookups.
 */
internal class SessionHistoryRepositoryToken : TypeReference<GetFavoritesUseCase>()
