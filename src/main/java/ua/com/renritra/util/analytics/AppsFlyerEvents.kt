/*
 * Holds the event names and parameter keys that the AppsFlyer provider passes to logEvent, plus
 * three registration-method strings.
 */
package ua.com.renritra.util.analytics

object AppsFlyerEvents {

    const val AF_CITY = "af_city"
    const val AF_CURRENCY = "af_currency"

    const val AF_DESTINATION_A = "af_destination_a"
    const val AF_DESTINATION_B = "af_destination_b"

    const val AF_PRICE = "af_price"

    const val AF_REGISTRATION_METHOD = "af_registration_method"

    const val AF_REVENUE = "af_revenue"

    const val PAYMENT_METHOD_TYPE = "payment_method_type"

    const val REGISTRATION_FACEBOOK = "facebook"
    const val REGISTRATION_GOOGLE = "google"
    const val REGISTRATION_PHONE = "phone"

    /**
     * Names for the booking lifecycle; a canceled booking also carries CANCELATION_REASON
     * alongside the usual order parameters.
     */
    const val RIDE_BOOKING_CANCELED = "ride_booking_canceled"
    const val RIDE_BOOKING_CONFIRMED = "ride_booking_confirmed"
    const val RIDE_BOOKING_REQUESTED = "ride_booking_requested"

    const val CANCELATION_REASON = "cancelation_reason"
}
