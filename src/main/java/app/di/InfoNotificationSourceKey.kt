package app.di

import app.notifications.InfoNotificationSource
import di.core.TypeToken

/**
 * Key class for InfoNotificationSource; RootServicesProvider's fifth argument uses it.
 */
internal class InfoNotificationSourceKey : TypeToken<InfoNotificationSource>()
