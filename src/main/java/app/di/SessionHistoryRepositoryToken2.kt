package app.di

import app.home.SessionHistoryRepository
import di.core.TypeToken

/**
 * Same type as SessionHistoryRepositoryToken, so both look up one binding.
 */
internal class SessionHistoryRepositoryToken2 : TypeToken<SessionHistoryRepository>()
