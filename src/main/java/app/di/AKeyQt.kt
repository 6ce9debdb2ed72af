package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * Type key for OrderFacade.OrderActiveApi; the subclass keeps the generic argument at runtime.
 */
internal class AKeyQt : TypeToken<OrderFacade.OrderActiveApi>()
