package app.di

import order4.OrderFacade
import di.core.e0_2

/**
 * Fixes OrderFacade.OrderPreferenceApi as the generic argument so it stays readable at runtime.
 */
class OrderPreferenceApiTypeToken : e0_2<OrderFacade.OrderPreferenceApi>()
