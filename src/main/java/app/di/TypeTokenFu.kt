package app.di

import app.payment.model.AppLocaleProvider
import org.kodein.di.TypeReference

/**
 * Type key for AppLocaleProvider, captured through the generic supertype argument.
 */
internal class TypeTokenFu : TypeReference<AppLocaleProvider>()
