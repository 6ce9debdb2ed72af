/*
 * Type token naming NotificationHub so Kodein can bind or resolve it.
 */
package app.di

import app.ui.popup.NotificationHub
import org.kodein.di.TypeReference

class NotificationHubKey : TypeReference<NotificationHub>()
