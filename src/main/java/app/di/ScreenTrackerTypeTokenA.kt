package app.di

import app.analytics5.ScreenTracker
import di.core.TypeToken

/**
 * First of three tokens naming ScreenTracker, told apart only by class.
 */
class ScreenTrackerTypeTokenA : TypeToken<ScreenTracker>()
