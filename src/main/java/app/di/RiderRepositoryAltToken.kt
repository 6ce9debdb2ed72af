package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * Same type as RiderRepositoryToken, but kept as a distinct key class.
 */
class RiderRepositoryAltToken : TypeToken<AppRepository.RiderRepository>()
