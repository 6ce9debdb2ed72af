package app.di

import app.analytics5.ScreenTracker
import di.core.e0_2

/**
 * Type token used to look up the ScreenTracker binding.
 */
class ScreenTrackerTypeToken : e0_2<ScreenTracker>()
