/*
 * Captures the nested OrderFacade.OrderActiveApi type for Kodein lookups.
 */
package app.di

import org.kodein.di.TypeReference
import order4.OrderFacade

internal class TypeTokenG30 : TypeReference<OrderFacade.OrderActiveApi>()
