package app.di

import order4.OrderApi
import di.core.e0_2

/**
 * Type token used to look up the order notifications API binding.
 */
class OrderNotificationsApiTypeToken : e0_2<OrderApi.OrderNotificationsApi>()
