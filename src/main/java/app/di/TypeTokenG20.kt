/*
 * Captures OrderFacade.OrderHistoryApi, the same type as TypeTokenEv and TypeTokenFt.
 */
package app.di

import org.kodein.di.TypeReference
import order4.OrderFacade

internal class TypeTokenG20 : TypeReference<OrderFacade.OrderHistoryApi>()
