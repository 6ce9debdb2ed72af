package app.di

import app.ride2.PickupAnalyticsTracker
import di.core.TypeToken

/**
 * Subclassing TypeToken keeps the generic argument at runtime, so this class identifies
 * PickupAnalyticsTracker.
 */
class PickupAnalyticsTrackerTypeToken : TypeToken<PickupAnalyticsTracker>()
