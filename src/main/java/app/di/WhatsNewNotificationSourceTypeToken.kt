package app.di

import app.notifications.WhatsNewNotificationSource
import di.core.TypeToken

/**
 * Captures WhatsNewNotificationSource as a container lookup key via a generic subclass.
 */
class WhatsNewNotificationSourceTypeToken : TypeToken<WhatsNewNotificationSource>()
