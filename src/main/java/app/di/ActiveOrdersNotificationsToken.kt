/*
 * Kodein type token capturing ActiveOrdersNotifications for lookup through TT().
 */
package app.di

import app.ride2.ActiveOrdersNotifications
import org.kodein.di.TypeReference

class ActiveOrdersNotificationsToken : TypeReference<ActiveOrdersNotifications>()
