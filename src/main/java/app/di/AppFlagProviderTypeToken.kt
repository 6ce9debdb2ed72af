package app.di

import app.ride2.AppFlagProvider
import di.core.TypeToken

/**
 * Token subclass whose superclass type argument is AppFlagProvider.
 */
class AppFlagProviderTypeToken : TypeToken<AppFlagProvider>()
