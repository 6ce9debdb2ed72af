package app.di

import app.payment.model.AppRepository
import di.core.e0_2

/**
 * Fixes AppRepository.CityRepository as the generic argument so it stays readable at runtime.
 */
class CityRepositoryTypeToken : e0_2<AppRepository.CityRepository>()
