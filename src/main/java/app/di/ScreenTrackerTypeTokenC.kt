package app.di

import app.analytics5.ScreenTracker
import di.core.TypeToken

/**
 * Third token naming ScreenTracker; same type as tokens A and B.
 */
class ScreenTrackerTypeTokenC : TypeToken<ScreenTracker>()
