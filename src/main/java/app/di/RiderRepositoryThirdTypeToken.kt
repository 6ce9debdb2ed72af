package app.di

import app.payment.model.AppRepository
import di.core.e0_2

/**
 * This is a third token class for AppRepository.RiderRepository.
 */
class RiderRepositoryThirdTypeToken : e0_2<AppRepository.RiderRepository>()
