/*
 * Holds order and cost-calculation event names as string constants, mixing title-case labels with
 * snake_case identifiers such as COST_CALCULATION.
 */
package ua.com.renritra.data.analytics.events

object OrderEvents {

    const val COST_CALCULATION_SCREEN = "Cost Calculation Screen"
    const val COST_CALCULATION = "cost_calculation"

    /**
     * The EDIT_ and other action labels up to EDIT_RIDER_INFO are plain strings with no screen
     * prefix, unlike the main-screen names.
     */
    const val EDIT_PICKUP = "Edit Pickup"

    const val SCHEDULE_TRIP = "Schedule Trip"
    const val COMMENT_FOR_DRIVER = "Comment For Driver"
    const val ADJUST_PRICE = "Adjust Price"
    const val CONDITIONER_PUSH = "Conditioner Push"
    const val ADD_ROUTE_POINT = "Add Route Point"
    const val EDIT_DROPOFF = "Edit Dropoff"
    const val EDIT_MULTIPLE_ROUTE_POINTS = "Edit Multiple Route Points"
    const val EDIT_PAYMENT_TYPE = "Edit Payment Type"
    const val EDIT_OTHER_OPTIONS = "Edit Other Options"
    const val REQUEST_RIDE = "Request a Ride"
    const val EDIT_RIDER_INFO = "Edit Rider Info"

    /**
     * The string value does not match the constant's name, so search for the literal when matching
     * logged events.
     */
    const val MANY_CANCELLATIONS = "NotCompletedRequestKarma"
}
