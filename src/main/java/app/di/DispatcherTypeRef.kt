package app.di

import app.ride2.RateTripNotificationSource
import di.core.TypeToken

// Type token for RateTripNotificationSource.
class DispatcherTypeRef : TypeToken<RateTripNotificationSource>()
