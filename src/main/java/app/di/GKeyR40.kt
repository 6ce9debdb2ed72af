package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * Type key for OrderFacade.DriverLocationApi, held in the generic supertype.
 */
internal class GKeyR40 : TypeToken<OrderFacade.DriverLocationApi>()
