package app.di

import app.home.SessionHistoryRepository
import di.core.e0_2

/**
 * Type token for [SessionHistoryRepository].
 **/
class BindingKeyLd : e0_2<SessionHistoryRepository>()
