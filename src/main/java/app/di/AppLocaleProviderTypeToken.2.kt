package app.di

import app.payment.model.AppLocaleProvider
import di.core.TypeToken

/**
 * Token subclass whose superclass type argument is AppLocaleProvider.
 */
class AppLocaleProviderTypeToken : TypeToken<AppLocaleProvider>()
