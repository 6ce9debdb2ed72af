/*
 * Type key for OrderFacade.OrderActiveApi, the same type that AKeyQt names.
 */
package app.di

import org.kodein.di.TypeReference
import order4.OrderFacade

internal class PoAKeyRx : TypeReference<OrderFacade.OrderActiveApi>()
