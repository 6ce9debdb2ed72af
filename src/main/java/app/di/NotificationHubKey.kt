package app.di

import app.ui.popup.NotificationHub
import di.core.TypeToken

/**
 * Type key used to look up the NotificationHub binding in the container.
 */
class NotificationHubKey : TypeToken<NotificationHub>()
