package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * Same type as RiderRepositoryToken, so both look up one binding.
 */
internal class RiderRepositoryToken2 : TypeToken<AppRepository.RiderRepository>()
