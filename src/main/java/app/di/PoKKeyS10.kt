/*
 * Type key for OrderFacade.LastUsedContactsApi, the same type that KKeyR10 names.
 */
package app.di

import org.kodein.di.TypeReference
import order4.OrderFacade

internal class PoKKeyS10 : TypeReference<OrderFacade.LastUsedContactsApi>()
