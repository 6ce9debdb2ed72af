package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * Type key for AppRepository, captured through the generic supertype argument.
 */
internal class TypeTokenEu : TypeToken<AppRepository>()
