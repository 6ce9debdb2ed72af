package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * Same type as CityRepositoryToken, so both look up one binding.
 */
internal class CityRepositoryToken2 : TypeToken<AppRepository.CityRepository>()
