/*
 * Captures ActiveOrdersNotifications as a TypeReference superclass argument, giving Kodein a
 * runtime type key.
 */
package app.di

import app.ride2.ActiveOrdersNotifications
import org.kodein.di.TypeReference

public class ActiveOrdersNotificationsTypeToken : TypeReference<ActiveOrdersNotifications>()
