package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * Empty subclass keeping OrderFacade.IncreaseCarClassApi in the signature as a lookup key.
 */
internal class TypeKeyIncreaseCarClassApi : TypeToken<OrderFacade.IncreaseCarClassApi>()
