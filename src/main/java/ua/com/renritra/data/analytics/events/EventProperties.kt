/*
 * Collects the keys and fixed values attached to tracked events as properties. The strings mix
 * title case, camelCase and snake_case, and each is sent verbatim, so changing one alters what is
 * recorded.
 */
package ua.com.renritra.data.analytics.events

object EventProperties {

    const val OBJECT = "Object"
    const val TYPE = "Type"
    const val REASON = "Reason"
    const val SOURCE = "Source"
    const val STATE = "State"
    const val QUERY = "Query"
    const val ADDRESS = "Address"
    const val FINAL_ADDRESS = "Final Address"
    const val VALID_ADDRESS = "Valid Address"
    const val INVALID_ADDRESS = "Invalid Address"
    const val MISMATCHING_LOCATION = "Mismatching Location"
    const val RECENTS = "Recents"
    const val FAVOURITES = "Favourites"
    const val SEARCH = "Search"
    const val AROUND_THE_CITY = "Around the city"
    const val PHONE = "Phone"
    const val TEXT = "Text"
    const val NOTIFICATION_CENTER = " Notification Center"
    const val DISABLED_GPS = "Disabled GPS"
    const val DRIVER_FOUND = "Driver Found"
    const val DRIVER_ARRIVED = "Driver Arrived"
    const val ACTIVE_ORDER = "Active Order"
    const val TRIPS_LIST = "Trips List"
    const val TRIP_DETAILS = " Trip Details"
    const val RUNNING = "Running"
    const val SCHEDULED = "Scheduled"
    /**
     * ORDER_ID and ORDER_UID below are distinct keys with different spellings, OrderID versus
     * orderUID.
     */
    const val ORDER_ID = "OrderID"
    const val CITY_ID = "CityID"
    const val CONDITIONER_ACCEPTED = "conditioner_accepted"
    const val GROUP_ID = "groupID"
    const val TEST_VARIANT = "test_variant"
    const val CODE = "code"
    const val SUB_CODE = "sub_code"

    /**
     * Keys from here down use snake_case, unlike the title-case keys above, except for orderUID.
     */
    const val PROMO_ID = "promo_id"
    const val FARE_ID = "fare_id"
    const val ORDER_UID = "orderUID"
    const val CONTENT_ID = "content_id"
    const val POOL_CHEK_POINT_ADDITIONAL_CONDITIONS = "pool_chek_point_additional_conditions"
    const val POOL_CHEK_POINT_PASSENGER = "pool_chek_point_passenger"
    const val POOL_CHEK_POINT_ROUTE_POINTS_NUMBER = "pool_chek_point_route_points_number"

    /**
     * MAP, GOOGLE, HISTORY_GO_BACK and HISTORY_REPEAT hold the same strings as the top-level
     * constants of the same names in this package, so either can be used without changing the
     * recorded value.
     */
    const val MAP = "Map"
    const val FACEBOOK = "Facebook"
    const val GOOGLE = "Google"

    const val HISTORY_GO_BACK = "History: Go Back"
    const val HISTORY_REPEAT = "History: Repeat"

    // notifications
    const val IDLE_CHANGED = "idleChanged"
    const val STATUS_CHANGED = "statusChanged"
    const val PAYMENT_METHOD_CHANGED = "paymentMethodChanged"
    const val DRIVER_CHANGED = "driverChanged"

}
