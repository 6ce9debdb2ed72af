package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * Type key for OrderActiveApi; AKeyQt is another class for the same type.
 */
internal class PoAKeyRx : TypeToken<OrderFacade.OrderActiveApi>()
