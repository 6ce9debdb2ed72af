package app.di

import app.payment.model.AppRepository
import di.core.e0_2

/**
 * One of several distinct token classes declared for AppRepository.RiderRepository.
 */
class RiderRepositoryTypeToken : e0_2<AppRepository.RiderRepository>()
