package app.di

import app.analytics5.ScreenTracker
import di.core.TypeToken

/**
 * Same type as ScreenTrackerTypeToken, declared as a separate class.
 */
class ScreenTrackerTypeTokenTwo : TypeToken<ScreenTracker>()
