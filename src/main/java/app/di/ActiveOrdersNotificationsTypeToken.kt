package app.di

import app.ride2.ActiveOrdersNotifications
import di.core.TypeToken

/**
 * A subclass of TypeToken keeps ActiveOrdersNotifications as its superclass type argument.
 */
public class ActiveOrdersNotificationsTypeToken : TypeToken<ActiveOrdersNotifications>()
