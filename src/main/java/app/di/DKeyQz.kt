package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * One of several key classes for IncreaseCarClassApi; each is its own class.
 */
internal class DKeyQz : TypeToken<OrderFacade.IncreaseCarClassApi>()
