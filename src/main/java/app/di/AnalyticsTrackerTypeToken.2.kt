package app.di

import app.analytics4.AnalyticsTracker
import di.core.TypeToken

/**
 * Token subclass whose superclass type argument is AnalyticsTracker.
 */
class AnalyticsTrackerTypeToken : TypeToken<AnalyticsTracker>()
