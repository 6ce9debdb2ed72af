/*
 * Carries ActiveOrdersNotifications as a superclass type argument kept at runtime.
 */
package app.di

import app.ride2.ActiveOrdersNotifications
import org.kodein.di.TypeReference

class TypeTokenBh : TypeReference<ActiveOrdersNotifications>()
