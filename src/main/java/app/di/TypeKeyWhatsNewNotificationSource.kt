/*
 * Captures WhatsNewNotificationSource as a runtime type for Kodein keys.
 */
package app.di

import app.notifications.WhatsNewNotificationSource
import org.kodein.di.TypeReference

internal class TypeKeyWhatsNewNotificationSource : TypeReference<WhatsNewNotificationSource>()
