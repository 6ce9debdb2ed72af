package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * Type key for the nested AppRepository.TokenRepository, captured through the supertype argument.
 */
internal class TypeTokenG00 : TypeToken<AppRepository.TokenRepository>()
