package app.di

import order4.OrderUpdateApi
import di.core.e0_2

/**
 * Type token for OrderUpdateApi; ReceiptTypeToken names the same type.
 */
class MultiRoutePointTypeToken : e0_2<OrderUpdateApi>()
