package app.di

import app.analytics5.ScreenTracker
import di.core.TypeToken

/**
 * The third ScreenTracker token. It has the same type but a different class.
 */
class ScreenTrackerTypeTokenThree : TypeToken<ScreenTracker>()
