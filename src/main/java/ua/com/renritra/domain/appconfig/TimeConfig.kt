/*
 * Collects timing constants for polling active orders and driver location, websocket reconnection
 * and related periods. Most are Long; the two failure timeouts are Int.
 */
package ua.com.renritra.domain.appconfig

object TimeConfig {
    const val ACTIVE_ORDER_TIME_SECONDS_UPDATE_PERIOD_MIN = 1000L
    const val ACTIVE_ORDER_TIME_SECONDS_UPDATE_PERIOD = 4000L
    /**
     * 1000 * 60 * 10 evaluates to 600,000, and with no L suffix it is an Int. The next line gives
     * 900,000, also an Int, so callers that expect a Long must convert.
     */
    const val ACTIVE_ORDER_OBSERVE_FAILURE_TIMEOUT = 1000 * 60 * 10
    const val ACTIVE_ORDER_WITH_DRIVER_OBSERVE_FAILURE_TIMEOUT = 1000 * 60 * 15
    const val ACTIVE_ORDER_WITH_DRIVER_TIME_SECONDS_UPDATE_PERIOD = 9000L
    const val SHARED_ORDER_TIME_UPDATE_PERIOD_MS = 9000L
    const val CAR_FOUND_TIME_UPDATE_PERIOD_MS = 10000L
    const val CAR_FOUND_TIME_UPDATE_PERIOD_SHORT_MS = 1000L
    const val RUNNING_ORDER_TIME_UPDATE_PERIOD_MS = 29000L
    const val DRIVER_LOCATION_UPDATE_PERIOD = 9000L
    const val DRIVER_LOCATION_UPDATE_PERIOD_MIN = 1000L
    const val DRIVER_LOCATION_RETRY_PERIOD = 4000L
    const val ORDER_TIME_MIN_SHIFT_IN_MINUTES = 15
    const val WEBSOCKET_RECONNECTION_PERIOD_MIN = 1000L
    const val WEBSOCKET_RECONNECTION_PERIOD = 5000L
    const val RECENT_TRIP_TIME_IN_DAYS = 5
    /**
     * The L suffix makes this 1,200,000 a Long, unlike the two Int timeouts above.
     */
    const val ORDER_OBSERVING_AFTER_ETA_TRESHOLD = 1000 * 60 * 20L
    const val GET_ACTIVE_ORDER_DRIVER_LOCATION_RETRY_PERIOD = 10000L
}
