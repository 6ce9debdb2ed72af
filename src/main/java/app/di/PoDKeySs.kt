/*
 * Type key for OrderFacade.IncreaseCarClassApi, the same type that DKeyQz names.
 */
package app.di

import org.kodein.di.TypeReference
import order4.OrderFacade

internal class PoDKeySs : TypeReference<OrderFacade.IncreaseCarClassApi>()
