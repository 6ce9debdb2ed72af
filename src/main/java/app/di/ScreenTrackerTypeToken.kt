package app.di

import app.analytics5.ScreenTracker
import di.core.TypeToken

/**
 * Key for ScreenTracker in the di.core container.
 */
class ScreenTrackerTypeToken : TypeToken<ScreenTracker>()
