package app.di

import order4.OrderApi
import di.core.e0_2

/**
 * Type token used to look up the active order API binding.
 */
class OrderActiveApiTypeToken : e0_2<OrderApi.OrderActiveApi>()
