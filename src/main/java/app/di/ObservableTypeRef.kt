package app.di

import app.notifications.PromoNotificationSource
import org.kodein.di.TypeReference

// Type token for PromoNotificationSource.
class ObservableTypeRef : TypeReference<PromoNotificationSource>()
