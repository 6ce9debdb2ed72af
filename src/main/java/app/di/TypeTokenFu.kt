package app.di

import app.payment.model.AppLocaleProvider
import di.core.TypeToken

/**
 * Type key for AppLocaleProvider, captured through the generic supertype argument.
 */
internal class TypeTokenFu : TypeToken<AppLocaleProvider>()
