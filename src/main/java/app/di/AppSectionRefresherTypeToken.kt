package app.di

import app.ride2.AppSectionRefresher
import di.core.TypeToken

/**
 * Token subclass whose superclass type argument is AppSectionRefresher.
 */
class AppSectionRefresherTypeToken : TypeToken<AppSectionRefresher>()
