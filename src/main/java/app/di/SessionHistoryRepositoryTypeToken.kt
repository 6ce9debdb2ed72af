package app.di

import app.home.SessionHistoryRepository
import org.kodein.di.TypeReference

/**
 * Kodein type token for [SessionHistoryRepository].
 */
public class SessionHistoryRepositoryTypeToken : TypeReference<SessionHistoryRepository>()
