/*
 * A Kodein type reference that captures OrderFlowApi as its generic argument.
 */
package app.di

import api.OrderFlowApi
import org.kodein.di.TypeReference

internal class ChatTypeToken : TypeReference<OrderFlowApi>()
