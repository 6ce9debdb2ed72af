package app.di

import app.notifications.NotificationsSettings
import di.core.TypeToken

/**
 * Empty subclass keeping NotificationsSettings in the signature as a lookup key.
 */
internal class TypeKeyNotificationsSettings : TypeToken<NotificationsSettings>()
