package app.di

import app.analytics5.ScreenTracker
import di.core.e0_2

/**
 * A separate token class for the same ScreenTracker type.
 */
class ScreenTrackerTypeTokenThree : e0_2<ScreenTracker>()
