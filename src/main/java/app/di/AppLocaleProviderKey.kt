package app.di

import app.payment.model.AppLocaleProvider
import di.core.TypeToken

/**
 * Key class whose type argument is AppLocaleProvider, the looked-up type.
 */
internal class AppLocaleProviderKey : TypeToken<AppLocaleProvider>()
