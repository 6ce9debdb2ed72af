/*
 * Runtime type token naming OrderFlowBridge for Kodein binding lookups.
 */
package app.di

import app.promo.bridge.OrderFlowBridge
import org.kodein.di.TypeReference

class ProviderTypeToken58 : TypeReference<OrderFlowBridge>()
