package app.di

import app.payment.model.AppRepository
import di.core.e0_2

/**
 * This is another token class for AppRepository.RiderRepository.
 */
class RiderRepositoryAltTypeToken : e0_2<AppRepository.RiderRepository>()
