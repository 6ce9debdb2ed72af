package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * Empty subclass keeping AppRepository.CityRepository in the signature as a lookup key.
 */
internal class TypeKeyCityRepository : TypeToken<AppRepository.CityRepository>()
