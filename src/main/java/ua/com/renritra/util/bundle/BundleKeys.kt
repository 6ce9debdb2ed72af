/*
 * Central list of string keys for extras stored in Bundles and Intents, so the writer and the
 * reader of a value share one constant instead of repeating literals. Each key is a const val,
 * inlined into every use at compile time. A value here must stay the same for as long as anything
 * saved or sent under it still needs to be read. Two names can hold the same string, and then they
 * address the same entry.
 */
package ua.com.renritra.util.bundle

/**
 * Holds no state; the object only groups the constants under the BundleKeys name.
 */
object BundleKeys {

    const val KEY_THERMS_OF_USE_STATE = "KEY_THERMS_OF_USE_STATE"
    const val KEY_ENTER_CODE_STATE = "KEY_ENTER_CODE_STATE"

    const val ORDER_UID = "ORDER_UID"
    const val COUNT = "COUNT"

    const val KEY_TOKEN = "KEY_TOKEN"
    const val KEY_URL = "KEY_URL"

    const val KEY_COUNTRY_CODE = "KEY_COUNTRY_CODE"
    const val KEY_PROVIDER = "KEY_PROVIDER"

    const val KEY_PROMO_CODE = "KEY_PROMO_CODE"

    const val AUTH_CODE = "AUTH_CODE"
    const val AUTH_PHONE_NUMBER = "AUTH_PHONE_NUMBER"
    const val AUTH_LOGIN = "AUTH_LOGIN"

    const val DRIVER = "DRIVER"

    const val RIDER = "RIDER"

    const val FAVORITE = "FAVORITE"

    const val VEHICLE = "VEHICLE"

    const val INPUT_DATA = "INPUT_DATA"

    const val DEBUG_URL_TYPE = "DEBUG_URL_TYPE"
    const val IS_DEBUG = "IS_DEBUG"

    const val APP_COMPONENT_VERSION = "APP_COMPONENT_VERSION"

    const val ORDER = "ORDER"
    /**
     * Same string as ORDER_UID, so putting both into one Bundle keeps only the value written last,
     * and a reader using either name gets that value.
     */
    const val HISTORY_ORDER_UID = "ORDER_UID"
    const val ORDER_PRICE = "ORDER_PRICE"

    const val POSITION = "POSITION"
    /**
     * The stored string ends in _ID although the constant's name says POSITION, so code that reads
     * the raw key must use "REMOVE_FAVORITE_ID".
     */
    const val REMOVE_FAVORITE_POSITION = "REMOVE_FAVORITE_ID"
    const val CHANGE_POSITION = "CHANGE_POSITION"
    const val REMOVE_CARD_ID = "REMOVE_CARD_ID"

    const val KEY_CANCELLATION_FARE = "KEY_CANCELLATION_FARE"

    const val KEY_RETURN_FROM_ACTIVE_ORDER = "KEY_RETURN_FROM_ACTIVE_ORDER"

    const val COMMENT_KEY = "COMMENT_KEY"
    const val COMMENT_MODE = "COMMENT_MODE"

    const val NEED_SHOW_ACTIVE_ORDER = "NEED_SHOW_ACTIVE_ORDER"

    const val ORDER_LAUNCH_TYPE = "ORDER_LAUNCH_TYPE"

    const val ORDER_OPTIONS_SCREEN = "ORDER_OPTIONS_SCREEN"

    const val MAP_ENTITY = "MAP_ENTITY"
    const val MAP_BEHAVIOR = "MAP_BEHAVIOR"
    const val AVAILABLE_BONUSES = "AVAILABLE_BONUSES"

    const val KEY_PAYMENT_CARD = "KEY_PAYMENT_CARD"

    const val SELECTION = "SELECTION"

    const val RATE = "RATE"

    const val PRODUCT_TYPE = "PRODUCT_TYPE"

    //map
    const val MAP_ADDRESS = "MAP_ADDRESS"
    const val MAP_LAT = "MAP_LAT"
    const val MAP_LNG = "MAP_LNG"
    const val KEY_AUTOCOMPLETE_SEARCH = "KEY_AUTOCOMPLETE_SEARCH"

    const val FEEDBACK_ID = "FEEDBACK_ID"

    const val CAR_CLASS = "CAR_CLASS"
    const val PREV_CAR_CLASS = "PREV_CAR_CLASS"

    const val MULTI_ROUTE_POINTS = "MULTI_ROUTE_POINTS"
    const val IS_INVALID_ADDRESS = "IS_INVALID_ADDRESS"
    const val UI_ORDER_OPTIONS_LIST = "UI_ORDER_OPTIONS_LIST"
    const val SELECT_ADDRESS = "SELECT_ADDRESS"

    const val ORDER_REQUEST = "ORDER_REQUEST"

    const val ORDER_TIME = "ORDER_TIME"

    /**
     * The value carries a KEY_ prefix that the constant's name lacks, so here the name and the
     * stored string differ.
     */
    const val PLACE_ALIAS = "KEY_PLACE_ALIAS"
    const val IS_PREVIEW_ORDER_FLOW = "IS_PREVIEW_ORDER_FLOW"
    const val ABOUT_SCREEN = "ABOUT_SCREEN"
    const val PROMO = "PROMO"

    const val KEY_IS_BEHAVIOUR_LOADED = "KEY_IS_BEHAVIOUR_LOADED"

    const val AVATAR_URL = "AVATAR_URL"

    const val BUNDLE = "BUNDLE"

    const val IS_RESULT_ALREADY_HANDLED = "IS_RESULT_ALREADY_HANDLED"

    const val EMAIL = "EMAIL"
    const val IS_OPEN_FROM_MAIN_SCREEN = "IS_OPEN_FROM_MAIN_SCREEN"
    const val IS_CITY_CHANGED_BY_USER = "IS_CITY_CHANGED_BY_USER"

    const val PAYMENT_METHOD_SYSTEM = "PAYMENT_METHOD_SYSTEM"

    const val PAYMENT_TYPE = "PAYMENT_TYPE"
    const val PROMO_ID = "PROMO_ID"
    const val ADDITIONAL_SERVICE = "ADDITIONAL_SERVICE"
    const val LAUNCH_TYPE = "LAUNCH_TYPE"
    const val PUSH_LINK_URL = "PUSH_LINK_URL"

    const val IS_ADD_ROUTE_POINT = "IS_ADD_ROUTE_POINT"
    const val IS_START_ROUTE_POINT = "IS_START_ROUTE_POINT"

    const val CURRENT_RIDER = "CURRENT_RIDER"

    const val ADDRESS_QUERY = "ADDRESS_QUERY"

    const val WIZARD_TYPE = "WIZARD_TYPE"
    const val WIZARD_ITEM = "WIZARD_ITEM"

    const val RATING_UNKNOWN = "RATING_UNKNOWN"

    const val IS_LOGIN_CORPORATE = "IS_LOGIN_CORPORATE"
}
