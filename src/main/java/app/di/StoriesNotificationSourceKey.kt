package app.di

import app.notifications.StoriesNotificationSource
import di.core.TypeToken

/**
 * Key class for StoriesNotificationSource; RootServicesProvider's sixth argument uses it.
 */
internal class StoriesNotificationSourceKey : TypeToken<StoriesNotificationSource>()
