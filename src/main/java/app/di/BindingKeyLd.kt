package app.di

import app.home.SessionHistoryRepository
import org.kodein.di.TypeReference

/**
 * Type token for [SessionHistoryRepository].
 **/
class BindingKeyLd : TypeReference<SessionHistoryRepository>()
