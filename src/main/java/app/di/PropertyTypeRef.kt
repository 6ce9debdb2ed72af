package app.di

import app.notifications.NotificationDeleteSource
import di.core.TypeToken

// Type token for NotificationDeleteSource.
class PropertyTypeRef : TypeToken<NotificationDeleteSource>()
