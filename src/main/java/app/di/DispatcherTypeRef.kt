package app.di

import app.ride2.RateTripNotificationSource
import org.kodein.di.TypeReference

// Type token for RateTripNotificationSource.
class DispatcherTypeRef : TypeReference<RateTripNotificationSource>()
