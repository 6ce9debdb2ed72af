/*
 * Captures the nested OrderFacade.IncreaseCarClassApi type for Kodein lookups.
 */
package app.di

import org.kodein.di.TypeReference
import order4.OrderFacade

internal class TypeTokenEt : TypeReference<OrderFacade.IncreaseCarClassApi>()
