package app.di

import app.payment.model.AppLocaleProvider
import di.core.TypeToken

/**
 * Captures AppLocaleProvider as a container lookup key via a generic subclass.
 */
class AppLocaleProviderTypeToken : TypeToken<AppLocaleProvider>()
