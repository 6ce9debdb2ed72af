/*
 * Holds event names for trip details, rating, reporting, driver profile, lost things and order
 * options as title-case string constants.
 */
package ua.com.renritra.data.analytics.events

object TripsEvents {

    const val TRIP_DETAILS_SCREEN = "Trip Details Screen"
    const val RATE_TRIP_TAP = "Rate Trip Tap"
    const val RATE_TRIP_SUCCESS = "Rate Trip Success"
    const val REPORT_AN_ACCIDENT_TAP = "Report An Accident Tap"
    const val TRIP_REPORT_TAP = "Trip Report Tap"
    const val DRIVER_PROFILE = "Driver Profile"
    const val LOST_THINGS = "Lost Things"
    const val ORDER_OPTIONS_ICON_TAP = "Order Options Icon Tap"
    const val DELETE_ORDER = "Delete Order"
}
