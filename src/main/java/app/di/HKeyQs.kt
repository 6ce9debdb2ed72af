package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * A subclass is needed so the generic type argument survives erasure at runtime.
 */
internal class HKeyQs : TypeToken<OrderFacade.SessionApi>()
