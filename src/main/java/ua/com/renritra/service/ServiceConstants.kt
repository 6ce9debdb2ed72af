/*
 * Holds fixed IDs and names for the registration and active-order services and their notification
 * channels, for the code that starts those services.
 */
package ua.com.renritra.service

object ServiceConstants {
    const val REGISTRATION_SERVICE_ID = 7788
    const val REGISTRATION_SERVICE_NAME = "RegistrationIntentService"
    const val REGISTRATION_CHANNEL_ID = "push_registration_id"
    const val REGISTRATION_CHANNEL_NAME = "Push Registration"

    const val ACTIVE_ORDER_SERVICE_ID = 7789
    const val ACTIVE_ORDER_CHANNEL_ID = "evrivel_channel_01"
    const val ACTIVE_ORDER_CHANNEL_NAME = "Current orders status"
}
