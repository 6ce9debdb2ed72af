package app.di

import app.notifications.PromoNotificationSource
import di.core.TypeToken

class TypeTokenH6 : TypeToken<PromoNotificationSource>()
