package app.di

import app.analytics4.AnalyticsTracker
import di.core.TypeToken

/**
 * Type argument is app.analytics4.AnalyticsTracker, separate from app.analytics5 trackers.
 */
class AnalyticsTrackerTypeToken : TypeToken<AnalyticsTracker>()
