package app.di

import order4.OrderUpdateApi
import di.core.e0_2

/**
 * Type token for OrderUpdateApi; MultiRoutePointTypeToken names the same type.
 */
class ReceiptTypeToken : e0_2<OrderUpdateApi>()
