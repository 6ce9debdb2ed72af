package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * Empty subclass keeping AppRepository.RiderRepository in the signature as a lookup key.
 */
internal class TypeKeyRiderRepository : TypeToken<AppRepository.RiderRepository>()
