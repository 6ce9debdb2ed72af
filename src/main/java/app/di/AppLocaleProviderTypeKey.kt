package app.di

import app.payment.model.AppLocaleProvider
import di.core.TypeToken

/**
 * Injection key under which AppLocaleProvider is bound and looked up.
 */
class AppLocaleProviderTypeKey : TypeToken<AppLocaleProvider>()
