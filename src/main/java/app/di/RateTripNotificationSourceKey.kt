/*
 * Type key for RateTripNotificationSource; it supplies the second NotificationsUseCase argument in
 * RootServicesProvider.
 */
package app.di

import app.ride2.RateTripNotificationSource
import org.kodein.di.TypeReference

internal class RateTripNotificationSourceKey : TypeReference<RateTripNotificationSource>()
