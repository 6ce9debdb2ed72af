package app.di

import feedback.SessionCleaner
import org.kodein.di.TypeReference

/**
 * Type token for [SessionCleaner].
 **/
class BindingKeyLc : TypeReference<SessionCleaner>()
