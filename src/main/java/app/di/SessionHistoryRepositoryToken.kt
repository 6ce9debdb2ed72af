package app.di

import app.home.SessionHistoryRepository
import org.kodein.di.TypeReference

/**
 * Captures SessionHistoryRepository as a reified type key for container lookups.
 */
internal class SessionHistoryRepositoryToken : TypeReference<SessionHistoryRepository>()
