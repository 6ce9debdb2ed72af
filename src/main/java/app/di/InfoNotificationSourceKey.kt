/*
 * Kodein type key capturing InfoNotificationSource for explicit TT-based instance lookups.
 */
package app.di

import app.notifications.InfoNotificationSource
import org.kodein.di.TypeReference

internal class InfoNotificationSourceKey : TypeReference<InfoNotificationSource>()
