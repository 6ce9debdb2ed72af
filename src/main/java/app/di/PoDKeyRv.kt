package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * Key for IncreaseCarClassApi; AwBProvider uses it for its fifth argument.
 */
internal class PoDKeyRv : TypeToken<OrderFacade.IncreaseCarClassApi>()
