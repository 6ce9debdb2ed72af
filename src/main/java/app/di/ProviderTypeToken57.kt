/*
 * Type token for OrderFlowResetter, the type that ProviderDefinition11 produces.
 */
package app.di

import app.promo.bridge.OrderFlowResetter
import org.kodein.di.TypeReference

class ProviderTypeToken57 : TypeReference<OrderFlowResetter>()
