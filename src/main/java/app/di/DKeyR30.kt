package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * Another separate key class for IncreaseCarClassApi, apart from DKeyQz and the others.
 */
internal class DKeyR30 : TypeToken<OrderFacade.IncreaseCarClassApi>()
