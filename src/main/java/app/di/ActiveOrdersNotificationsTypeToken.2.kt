package app.di

import app.ride2.ActiveOrdersNotifications
import di.core.TypeToken

/**
 * Keeps ActiveOrdersNotifications as a superclass type argument after erasure.
 */
class ActiveOrdersNotificationsTypeToken : TypeToken<ActiveOrdersNotifications>()
