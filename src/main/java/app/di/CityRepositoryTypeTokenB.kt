package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * A second token class for AppRepository.CityRepository.
 */
class CityRepositoryTypeTokenB : TypeToken<AppRepository.CityRepository>() {
}
