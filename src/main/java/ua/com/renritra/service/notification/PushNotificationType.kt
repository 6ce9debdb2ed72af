package ua.com.renritra.service.notification

/**
 * Pushes that reach an open screen as local broadcasts; action is the broadcast action the screen
 * registers for (the push payload's type string).
 */
enum class PushNotificationType(val action: String) {
    DRIVER_IS_COMING_TO_PICKUP("driver_is_coming_to_pickup"),
    DRIVER_IS_COMING_TO_DROPOFF("driver_is_coming_to_dropoff"),
    RATE_DELIVERY_BY_RECIPIENT(PushType.RATE_DELIVERY_BY_RECIPIENT.value)
}
