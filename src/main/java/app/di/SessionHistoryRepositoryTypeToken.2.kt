package app.di

import app.home.SessionHistoryRepository
import di.core.e0_2

/**
 * Type token for looking up SessionHistoryRepository.
 */
class SessionHistoryRepositoryTypeToken : e0_2<SessionHistoryRepository>()
