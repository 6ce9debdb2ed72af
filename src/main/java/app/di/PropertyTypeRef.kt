package app.di

import app.notifications.NotificationDeleteSource
import org.kodein.di.TypeReference

// Type token for NotificationDeleteSource.
class PropertyTypeRef : TypeReference<NotificationDeleteSource>()
