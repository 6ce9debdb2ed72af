/*
 * Captures PickupAnalyticsTracker as a runtime type token for Kodein lookups.
 */
package app.di

import app.ride2.PickupAnalyticsTracker
import org.kodein.di.TypeReference

class ProviderTypeToken01 : TypeReference<PickupAnalyticsTracker>()
