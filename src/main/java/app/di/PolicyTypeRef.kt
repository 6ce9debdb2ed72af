package app.di

import feedback.SessionCleaner
import di.core.TypeToken

// Type token for SessionCleaner.
class PolicyTypeRef : TypeToken<SessionCleaner>()
