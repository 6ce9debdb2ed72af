package app.di

import app.ride2.PickupAnalyticsTracker
import di.core.TypeToken

// Type token for PickupAnalyticsTracker.
class SchemaTypeRef : TypeToken<PickupAnalyticsTracker>()
