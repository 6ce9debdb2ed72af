package app.di

import app.analytics5.ScreenTracker
import di.core.TypeToken

/**
 * Injection key under which ScreenTracker is bound and looked up.
 */
class ScreenTrackerTypeKey : TypeToken<ScreenTracker>()
