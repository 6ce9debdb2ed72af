package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * A third key for AppRepository.RiderRepository, sharing the same binding.
 */
internal class RiderRepositoryToken3 : TypeToken<AppRepository.RiderRepository>()
