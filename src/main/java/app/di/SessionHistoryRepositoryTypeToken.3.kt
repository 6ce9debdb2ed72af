package app.di

import app.home.SessionHistoryRepository
import di.core.TypeToken

/**
 * Records SessionHistoryRepository as a generic argument after erasure.
 */
class SessionHistoryRepositoryTypeToken : TypeToken<SessionHistoryRepository>()
