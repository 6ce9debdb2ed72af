/*
 * Second Kodein type key, naming the same GetFavoritesUseCase type as
 * SessionHistoryRepositoryToken.
 */
package app.di

import app.home.GetFavoritesUseCase
import org.kodein.di.TypeReference

internal class SessionHistoryRepositoryToken2 : TypeReference<GetFavoritesUseCase>()
