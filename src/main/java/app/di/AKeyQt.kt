/*
 * Fixes OrderFacade.OrderActiveApi as the generic supertype, giving TT a lookup key for it.
 */
package app.di

import org.kodein.di.TypeReference
import order4.OrderFacade

internal class AKeyQt : TypeReference<OrderFacade.OrderActiveApi>()
