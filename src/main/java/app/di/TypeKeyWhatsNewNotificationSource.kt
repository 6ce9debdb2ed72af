package app.di

import app.notifications.WhatsNewNotificationSource
import di.core.TypeToken

/**
 * Empty subclass keeping WhatsNewNotificationSource in the signature as a lookup key.
 */
internal class TypeKeyWhatsNewNotificationSource : TypeToken<WhatsNewNotificationSource>()
