package app.di

import app.notifications.PromoCountSource
import di.core.TypeToken

// Type token for PromoCountSource.
class ScheduleTypeRef : TypeToken<PromoCountSource>()
