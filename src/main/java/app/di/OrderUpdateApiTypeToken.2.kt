package app.di

import order4.OrderUpdateApi
import di.core.e0_2

/**
 * Type token used to look up OrderUpdateApi by its generic type.
 */
class OrderUpdateApiTypeToken : e0_2<OrderUpdateApi>()
