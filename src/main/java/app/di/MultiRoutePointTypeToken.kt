/*
 * Type token for OrderUpdateApi; ReceiptTypeToken names the same type.
 */
package app.di

import order4.OrderUpdateApi
import org.kodein.di.TypeReference

class MultiRoutePointTypeToken : TypeReference<OrderUpdateApi>()
