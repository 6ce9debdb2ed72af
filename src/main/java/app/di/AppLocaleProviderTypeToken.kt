package app.di

import app.payment.model.AppLocaleProvider
import org.kodein.di.TypeReference

/**
 * Captures AppLocaleProvider as a container lookup key via a generic subclass.
 */
class AppLocaleProviderTypeToken : TypeReference<AppLocaleProvider>()
