/*
 * Type key for NotificationsSettings, recorded in the TypeReference supertype.
 */
package app.di

import app.notifications.NotificationsSettings
import org.kodein.di.TypeReference

internal class TypeKeyNotificationsSettings : TypeReference<NotificationsSettings>()
