/*
 * Keeps the NotificationDeleteSource type as a runtime key for binding and resolving it.
 */
package app.di

import app.notifications.NotificationDeleteSource
import org.kodein.di.TypeReference

class NotificationDeleteSourceTypeToken : TypeReference<NotificationDeleteSource>()
