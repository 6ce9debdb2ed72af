package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * Type key for the nested AppRepository.RiderRepository, captured through the supertype argument.
 */
internal class TypeTokenFw : TypeToken<AppRepository.RiderRepository>()
