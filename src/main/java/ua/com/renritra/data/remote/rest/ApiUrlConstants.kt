/*
 * Path segments for the REST API, meant to be joined onto API_VERSION_1 and a base URL. Segments
 * in braces are placeholders to be filled with a value for each request. A few constants are built
 * from others with compile-time string templates, so their text follows those constants when they
 * change.
 */
package ua.com.renritra.data.remote.rest

const val API_VERSION_1 = "/api/v1"

const val ACCOUNT = "/account"
const val ADDRESSES = "/addresses"
/**
 * The template resolves at compile time to "/addresses/{addressId}", so renaming ADDRESSES changes
 * this path as well.
 */
const val ADDRESSES_BY_ID = "$ADDRESSES/{addressId}"
const val APPLY = "/apply"
const val AUTH = "/auth"
const val AUTOCOMPLETE = "/autocomplete"
/**
 * The BY_* constants are bare placeholder segments appended after a resource path, for example
 * ORDERS + BY_ORDER_UID would give "/orders/{ooUid}". The brace name has to match whatever binds
 * the value.
 */
const val BY_CARD_ID = "/{cardId}"
const val BY_DRIVER_UID = "/{driverUID}"
const val BY_ORDER_UID = "/{ooUid}"
const val BY_UID = "/{uid}"
const val CHANGE_PASSWORD = "/change-password"
const val CITIES = "/cities"
const val DRIVER_LOCATION = "/driver-location"
const val DRIVER_ROUTE = "/driver-route"
const val DRIVERS = "/drivers"
const val EMAIL = "/email"
const val FARE_ESTIMATE = "/fare-estimate"
const val FAVORITE_ADDRESSES = "/favorite-addresses"
/**
 * The placeholder here is just "{id}", not a name like the one used for addresses.
 */
const val FAVORITE_ADDRESSES_BY_UID = "$FAVORITE_ADDRESSES/{id}"
const val FEEDBACKS = "/feedbacks"
const val FRAME = "/frame"
const val GOOGLE = "/google"
const val HISTORY_ORDERS = "/orders-history"
const val IMAGES = "/images"
const val INVITE = "/invite"
const val LOCATIONS = "/locations"
const val NEAREST = "/nearest"
const val NOTIFICATIONS = "/notifications"
const val EXTERNAL_ACCOUNT = "/account-external"
const val ORDERS = "/orders"
const val PAY_DEBT = "/pay-debt"
const val PAYMENT_METHODS = "/payment-methods"
const val PAYMENTS = "/payments"
const val PHONE = "/phone"
const val PROCESSING = "/processing"
const val PRODUCTS = "/products"
const val PROMO_CODES = "/promo-codes"
const val PROMOCONTENT = "/promocontent"
const val QUALITY_FEEDBACK = "/agent-quality-feedbacks"
const val REGISTER = "/register"
const val RESET_PASSWORD = "/reset-password"
const val RIDE_CONDITIONS = "/ride-conditions"
const val ROUTES = "/routes"
const val SEND_CODE = "/send-code"
const val ME = "/me"
const val SEND_REPORT = "/send-report"
const val SIGN_IN = "/signin"
const val SOMEONE_ELSE = "/someone-else"
const val SUBSCRIBE = "/subscribe"
const val TICKETS = "/tickets"
const val TIPS = "/tips"
const val UNSUBSCRIBE = "/unsubscribe"
const val WALLET_BALANCE = "/wallet-balance"
const val WFP_REASON_MESSAGES = "/wfp-reason-messages"
const val TRAFFIC = "/traffic"

/**
 * This is a two-segment path with no braces, written as one literal rather than built from other
 * constants.
 */
const val SIGNAL_ORDERS = "/signalr/orders"

/**
 * The text equals PROMOCONTENT followed by IMAGES but is written literally, so changing either of
 * those constants will not update it.
 */
const val IMAGE_PROMO_PATH = "/promocontent/images"
