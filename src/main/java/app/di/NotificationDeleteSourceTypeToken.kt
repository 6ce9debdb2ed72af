package app.di

import app.notifications.NotificationDeleteSource
import di.core.e0_2

/**
 * Type token used to look up the NotificationDeleteSource binding.
 */
class NotificationDeleteSourceTypeToken : e0_2<NotificationDeleteSource>()
