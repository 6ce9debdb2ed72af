/*
 * Type key for OrderFacade.IncreaseCarClassApi; DKeyR30, PoDKeyRv and PoDKeySs name it too.
 */
package app.di

import org.kodein.di.TypeReference
import order4.OrderFacade

internal class DKeyQz : TypeReference<OrderFacade.IncreaseCarClassApi>()
