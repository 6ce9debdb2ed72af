package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * Captures the nested CityRepository type as a container lookup key.
 */
class CityRepositoryTypeToken : TypeToken<AppRepository.CityRepository>()
