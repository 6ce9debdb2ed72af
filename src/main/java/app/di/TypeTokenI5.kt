/*
 * Captures OrderFlowTracker as a reusable Kodein type token for binding lookup.
 */
package app.di

import app.promo.bridge.OrderFlowTracker
import org.kodein.di.TypeReference

class TypeTokenI5 : TypeReference<OrderFlowTracker>()
