/*
 * Captures WhatsNewNotificationSource as a Kodein lookup key through a generic subclass.
 */
package app.di

import app.notifications.WhatsNewNotificationSource
import org.kodein.di.TypeReference

class WhatsNewNotificationSourceTypeToken : TypeReference<WhatsNewNotificationSource>()
