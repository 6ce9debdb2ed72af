package app.di

import app.ride2.PickupAnalyticsTracker
import di.core.TypeToken

/**
 * Key for PickupAnalyticsTracker in the di.core container.
 */
class PickupAnalyticsTrackerTypeToken : TypeToken<PickupAnalyticsTracker>()
