/*
 * Type key for OrderFacade.StoriesApi, read from the generic supertype.
 */
package app.di

import org.kodein.di.TypeReference
import order4.OrderFacade

internal class PoPKeyRz : TypeReference<OrderFacade.StoriesApi>()
