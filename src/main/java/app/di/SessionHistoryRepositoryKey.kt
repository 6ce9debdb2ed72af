package app.di

import app.home.SessionHistoryRepository
import org.kodein.di.TypeReference

/**
 * Key class for SessionHistoryRepository; ClientBundleProvider's second argument uses it.
 */
internal class SessionHistoryRepositoryKey : TypeReference<SessionHistoryRepository>()
