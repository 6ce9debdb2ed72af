package app.di

import app.ride2.PickupAnalyticsTracker
import org.kodein.di.TypeReference

// Type token for PickupAnalyticsTracker.
class SchemaTypeRef : TypeReference<PickupAnalyticsTracker>()
