package app.di

import app.ride2.ActiveOrdersNotifications
import di.core.e0_2

/**
 * The subclass fixes ActiveOrdersNotifications as its superclass type argument.
 */
class TypeTokenBh : e0_2<ActiveOrdersNotifications>()
