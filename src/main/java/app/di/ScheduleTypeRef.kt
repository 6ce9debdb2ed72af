package app.di

import app.notifications.PromoCountSource
import org.kodein.di.TypeReference

// Type token for PromoCountSource.
class ScheduleTypeRef : TypeReference<PromoCountSource>()
