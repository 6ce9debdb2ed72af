package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * Type key for the nested AppRepository.StateHandler, captured through the supertype argument.
 */
internal class TypeTokenEs : TypeToken<AppRepository.StateHandler>()
