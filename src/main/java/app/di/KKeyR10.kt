/*
 * Type key for OrderFacade.LastUsedContactsApi, the same type that PoKKeyS10 names.
 */
package app.di

import org.kodein.di.TypeReference
import order4.OrderFacade

internal class KKeyR10 : TypeReference<OrderFacade.LastUsedContactsApi>()
