/*
 * Type key for WhatsNewNotificationSource; it supplies the fourth NotificationsUseCase argument in
 * RootServicesProvider.
 */
package app.di

import app.notifications.WhatsNewNotificationSource
import org.kodein.di.TypeReference

internal class WhatsNewNotificationSourceKey : TypeReference<WhatsNewNotificationSource>()
