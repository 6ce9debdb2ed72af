package app.di

import app.notifications.NotificationDeleteSource
import di.core.e0_2

/**
 * Type token naming NotificationDeleteSource as the binding to resolve.
 */
class ProfileTypeToken2 : e0_2<NotificationDeleteSource>()
