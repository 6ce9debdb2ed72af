package app.di

import app.home.GetFavoritesUseCase
import org.kodein.di.TypeReference

/**
 * Key class for GetFavoritesUseCase; ClientBundleProvider's second argument uses it.
 */
internal class SessionHistoryRepositoryKey : TypeReference<GetFavoritesUseCase>()
