/*
 * Fixed, capitalized string values for use in request data.
 */
package ua.com.renritra.data.remote.rest

object RequestValues {
    const val BULK = "Bulk"
    const val ORDER = "Order"
    const val RECEIVED = "Received"
}
