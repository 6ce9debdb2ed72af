/*
 * Type key for OrderFacade.IncreaseCarClassApi; AwBProvider resolves its fifth argument through
 * it.
 */
package app.di

import org.kodein.di.TypeReference
import order4.OrderFacade

internal class PoDKeyRv : TypeReference<OrderFacade.IncreaseCarClassApi>()
