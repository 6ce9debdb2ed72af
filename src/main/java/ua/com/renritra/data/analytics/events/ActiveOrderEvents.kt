/*
 * Holds the event names sent while an order is active, and most actions come as an Attempt name
 * paired with a matching Success name.
 */
package ua.com.renritra.data.analytics.events

object ActiveOrderEvents {

    const val ORDER_INFO_UPDATED_BY_HTTP = "OrderInfoUpdatedByHTTP"
    const val FIND_ROUTE = "Find Route"
    const val FIND_DRIVER = "Find Driver"
    const val DRIVER_FOUND = "Driver Found"
    const val CANCEL_SEARCH = "Cancel Search"
    const val CHANGE_PRICE_ATTEMPT = "Change Price Attempt"
    const val CHANGE_PRICE_SUCCESS = "Change Price Success"
    const val CHANGE_PAYMENT_ATTEMPT = "Change Payment Attempt"
    const val CHANGE_PAYMENT_SUCCESS = "Change Payment Success"
    /**
     * Has the same value as the top-level MINIMIZE_ORDER in this package, and the object scope
     * keeps the two names from clashing.
     */
    const val MINIMIZE_ORDER = "Minimize Order"
    const val CONTACT_BUTTON_CLICKED = "contact_button clicked"
    const val CONTACT_DRIVER_ATTEMPT = "Contact Driver Attempt"
    const val CONTACT_DRIVER_SUCCESS = "Contact Driver Success"
    const val CANCEL_RIDE_ATTEMPT = "Cancel Ride Attempt"
    const val CANCEL_RIDE_SUCCESS = "Cancel Ride Success"

}
