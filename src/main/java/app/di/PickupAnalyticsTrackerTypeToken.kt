package app.di

import app.ride2.PickupAnalyticsTracker
import org.kodein.di.TypeReference

/**
 * Kodein type key for PickupAnalyticsTracker, made by subclassing TypeReference.
 */
class PickupAnalyticsTrackerTypeToken : TypeReference<PickupAnalyticsTracker>()
