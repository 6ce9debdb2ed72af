package app.di

import app.ride2.RateTripNotificationSource
import di.core.TypeToken

/**
 * Key class for RateTripNotificationSource; RootServicesProvider's second argument uses it.
 */
internal class RateTripNotificationSourceKey : TypeToken<RateTripNotificationSource>()
