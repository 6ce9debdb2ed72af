package app.di

import app.notifications.PromoNotificationSource
import di.core.TypeToken

// Type token for PromoNotificationSource.
class ObservableTypeRef : TypeToken<PromoNotificationSource>()
