/*
 * Captures the OrderFlowTracker type as a Kodein generic type reference.
 */
package app.di

import app.promo.bridge.OrderFlowTracker
import org.kodein.di.TypeReference

class OrderFlowTrackerTypeKey : TypeReference<OrderFlowTracker>()
