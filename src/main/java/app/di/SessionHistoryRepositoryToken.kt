package app.di

import app.home.SessionHistoryRepository
import di.core.TypeToken

/**
 * Captures SessionHistoryRepository as a reified type key for container lookups.
 */
internal class SessionHistoryRepositoryToken : TypeToken<SessionHistoryRepository>()
