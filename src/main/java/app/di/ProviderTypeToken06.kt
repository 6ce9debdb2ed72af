package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * Type key for AppRepository.CityRepository lookups.
 */
class ProviderTypeToken06 : TypeToken<AppRepository.CityRepository>()
