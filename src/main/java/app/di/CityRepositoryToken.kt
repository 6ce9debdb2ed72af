package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * Key for the nested AppRepository.CityRepository type.
 */
internal class CityRepositoryToken : TypeToken<AppRepository.CityRepository>()
