package app.di

import app.home.SessionHistoryRepository
import di.core.TypeToken

/**
 * Key class for SessionHistoryRepository; ClientBundleProvider's second argument uses it.
 */
internal class SessionHistoryRepositoryKey : TypeToken<SessionHistoryRepository>()
