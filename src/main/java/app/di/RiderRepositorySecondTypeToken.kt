package app.di

import app.payment.model.AppRepository
import di.core.e0_2

/**
 * This is a separate class from RiderRepositoryTypeToken, yet it carries the same type argument.
 */
class RiderRepositorySecondTypeToken : e0_2<AppRepository.RiderRepository>()
