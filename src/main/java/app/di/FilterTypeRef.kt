package app.di

import app.notifications.StoriesNotificationSource
import di.core.TypeToken

// Type token for StoriesNotificationSource.
class FilterTypeRef : TypeToken<StoriesNotificationSource>()
