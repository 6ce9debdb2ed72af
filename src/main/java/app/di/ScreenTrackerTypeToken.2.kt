package app.di

import app.analytics5.ScreenTracker
import di.core.e0_2

/**
 * Type token for ScreenTracker; AuthViewModelProvider uses it too.
 */
class ScreenTrackerTypeToken : e0_2<ScreenTracker>()
