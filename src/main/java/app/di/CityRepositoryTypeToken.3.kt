package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * Type token for the nested AppRepository.CityRepository type.
 */
class CityRepositoryTypeToken : TypeToken<AppRepository.CityRepository>() {
}
