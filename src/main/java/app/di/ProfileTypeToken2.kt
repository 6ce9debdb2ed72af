/*
 * Type token naming NotificationDeleteSource, for resolution through instance(token).
 */
package app.di

import app.notifications.NotificationDeleteSource
import org.kodein.di.TypeReference

class ProfileTypeToken2 : TypeReference<NotificationDeleteSource>()
