/*
 * Type token that lets Kodein resolve ActiveOrderNotificator by its full type.
 */
package app.di

import app.notification.ActiveOrderNotificator
import org.kodein.di.TypeReference

class ActiveOrderNotificatorToken : TypeReference<ActiveOrderNotificator>()
