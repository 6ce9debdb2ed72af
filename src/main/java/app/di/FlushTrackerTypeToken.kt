package app.di

import app.analytics5.FlushTracker
import di.core.e0_2

/**
 * Type token for looking up FlushTracker.
 */
class FlushTrackerTypeToken : e0_2<FlushTracker>()
