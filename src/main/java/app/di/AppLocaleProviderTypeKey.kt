package app.di

import app.payment.model.AppLocaleProvider
import org.kodein.di.TypeReference

/**
 * Injection key under which AppLocaleProvider is bound and looked up.
 */
class AppLocaleProviderTypeKey : TypeReference<AppLocaleProvider>()
