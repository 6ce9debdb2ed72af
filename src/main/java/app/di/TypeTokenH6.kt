/*
 * Captures PromoNotificationSource as a reusable Kodein type token for binding lookup.
 */
package app.di

import app.notifications.PromoNotificationSource
import org.kodein.di.TypeReference

class TypeTokenH6 : TypeReference<PromoNotificationSource>()
