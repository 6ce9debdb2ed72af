package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * Names the same type as OrderPreferenceApiTypeToken; ProvideCodeAuthAction resolves through this
 * one.
 */
class OrderPreferenceApiTypeRef : TypeToken<OrderFacade.OrderPreferenceApi>()
