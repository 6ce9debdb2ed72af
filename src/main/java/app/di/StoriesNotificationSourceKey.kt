/*
 * Type key for StoriesNotificationSource; it supplies the sixth NotificationsUseCase argument in
 * RootServicesProvider.
 */
package app.di

import app.notifications.StoriesNotificationSource
import org.kodein.di.TypeReference

internal class StoriesNotificationSourceKey : TypeReference<StoriesNotificationSource>()
