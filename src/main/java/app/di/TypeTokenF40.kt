package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * Type key for the nested AppRepository.CityRepository, captured through the supertype argument.
 */
internal class TypeTokenF40 : TypeToken<AppRepository.CityRepository>()
