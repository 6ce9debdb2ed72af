package app.di

import feedback.SessionCleaner
import di.core.e0_2

/**
 * Type token for [SessionCleaner].
 **/
class BindingKeyLc : e0_2<SessionCleaner>()
