package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * Key for the nested AppRepository.RiderRepository type, not for AppRepository itself.
 */
internal class RiderRepositoryToken : TypeToken<AppRepository.RiderRepository>()
