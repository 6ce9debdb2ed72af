package app.di

import app.notifications.WhatsNewNotificationSource
import di.core.TypeToken

/**
 * Key class for WhatsNewNotificationSource; RootServicesProvider's fourth argument uses it.
 */
internal class WhatsNewNotificationSourceKey : TypeToken<WhatsNewNotificationSource>()
