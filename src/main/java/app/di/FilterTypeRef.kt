package app.di

import app.notifications.StoriesNotificationSource
import org.kodein.di.TypeReference

// Type token for StoriesNotificationSource.
class FilterTypeRef : TypeReference<StoriesNotificationSource>()
