package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * Type key for AppRepository.CityRepository, held in the generic supertype.
 */
internal class PfOKeyRs : TypeToken<AppRepository.CityRepository>()
