package app.di

import app.ride2.ActiveOrdersNotifications
import di.core.TypeToken

/**
 * Type key for the ActiveOrdersNotifications binding.
 */
class ActiveOrdersNotificationsToken : TypeToken<ActiveOrdersNotifications>()
