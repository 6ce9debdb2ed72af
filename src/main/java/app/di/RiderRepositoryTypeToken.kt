package app.di

import app.payment.model.AppRepository
import di.core.e0_2

/**
 * Key token for AppRepository.RiderRepository; the class name differs from the bound type.
 */
internal class RiderRepositoryTypeToken : e0_2<AppRepository.RiderRepository>()
