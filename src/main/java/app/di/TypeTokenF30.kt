/*
 * Captures the nested OrderFacade.OrderActionApi type for Kodein lookups.
 */
package app.di

import org.kodein.di.TypeReference
import order4.OrderFacade

internal class TypeTokenF30 : TypeReference<OrderFacade.OrderActionApi>()
