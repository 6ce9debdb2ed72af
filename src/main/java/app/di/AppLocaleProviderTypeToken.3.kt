package app.di

import app.payment.model.AppLocaleProvider
import di.core.TypeToken

/**
 * Keeps AppLocaleProvider as a type argument that can be read at runtime.
 */
class AppLocaleProviderTypeToken : TypeToken<AppLocaleProvider>()
