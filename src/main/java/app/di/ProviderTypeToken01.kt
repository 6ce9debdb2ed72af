package app.di

import app.ride2.PickupAnalyticsTracker
import di.core.TypeToken

/**
 * Type key for resolving PickupAnalyticsTracker from the container.
 */
class ProviderTypeToken01 : TypeToken<PickupAnalyticsTracker>()
