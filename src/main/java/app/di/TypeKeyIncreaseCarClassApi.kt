/*
 * Type key for the nested OrderFacade.IncreaseCarClassApi type, captured at runtime.
 */
package app.di

import org.kodein.di.TypeReference
import order4.OrderFacade

internal class TypeKeyIncreaseCarClassApi : TypeReference<OrderFacade.IncreaseCarClassApi>()
