package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * Yet another separate key class for OrderFacade.IncreaseCarClassApi.
 */
internal class PoDKeySs : TypeToken<OrderFacade.IncreaseCarClassApi>()
