package app.di

import app.payment.model.AppLocaleProvider
import di.core.TypeToken

/**
 * Type key under which the injector resolves the AppLocaleProvider binding.
 */
class AppLocaleProviderKey : TypeToken<AppLocaleProvider>()
