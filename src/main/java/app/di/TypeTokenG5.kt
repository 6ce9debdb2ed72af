/*
 * Captures OrderFlowTracker as a generic Kodein type reference.
 */
package app.di

import app.promo.bridge.OrderFlowTracker
import org.kodein.di.TypeReference

internal class TypeTokenG5 : TypeReference<OrderFlowTracker>()
