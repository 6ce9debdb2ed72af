package app.di

import app.analytics5.ScreenTracker
import di.core.TypeToken

/**
 * Second token naming ScreenTracker; same type as ScreenTrackerTypeTokenA.
 */
class ScreenTrackerTypeTokenB : TypeToken<ScreenTracker>()
