/*
 * Type token for OrderUpdateApi; MultiRoutePointTypeToken names the same type.
 */
package app.di

import order4.OrderUpdateApi
import org.kodein.di.TypeReference

class ReceiptTypeToken : TypeReference<OrderUpdateApi>()
