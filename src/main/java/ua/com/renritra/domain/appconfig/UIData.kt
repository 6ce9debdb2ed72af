/*
 * Holds fixed user-interface values: default city and dial code, input length limits, autocomplete
 * sizes, list limits and throttle periods.
 */
package ua.com.renritra.domain.appconfig

object UIData {
    const val DEFAULT_CITY_ID = 1
    const val DEFAULT_DIAL_CODE = "+380"
    /**
     * Favorite positions: home is index 0 and work is index 1.
     */
    const val FAVORITE_HOME_POSITION = 0
    const val FAVORITE_WORK_POSITION = 1
    const val MIN_PASSWORD_LENGTH = 6
    const val MAX_COMMENT_LENGTH = 120
    const val MAX_COMMENT_LENGTH_LOST_THINGS = 160
    const val MAX_FAVORITES_COUNT_WITHOUT_SEARCH_BAR = 10
    const val PLANNED_TRIP_DAYS_COUNT = 7
    /**
     * Symbols put in place of the hidden digits when a card number is trimmed.
     */
    const val TRIMMED_CARD_NUMBER_HIDDEN_SYMBOLS = "••"
    const val MAX_ITEM_COUNT = 20
    const val AUTOCOMPLETE_MIN_SYMBOLS_COUNT = 3
    const val AUTOCOMPLETE_SUGGESTIONS_ITEMS_SIZE = 5
    const val GEOCODE = "geocode"
    const val LOCAL = "local"
    const val SECRET_CODE_DEVICE_NAME = "\$_-"
    const val ANTI_THROTTLE_PERIOD_MS = 400L
    const val ANTI_THROTTLE_PERIOD_LONG_MS = 1000L
    const val DEVELOPER_EMAIL_ADDRESS = "android@rideservice.example"
}
