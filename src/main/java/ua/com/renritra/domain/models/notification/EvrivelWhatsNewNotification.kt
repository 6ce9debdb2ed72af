package ua.com.renritra.domain.models.notification

/**
 * Passes 3 to EvrivelNotification.
 */
data class EvrivelWhatsNewNotification(val lastShowedVersion: Int) : EvrivelNotification(3)
