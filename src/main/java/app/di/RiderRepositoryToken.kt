package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * Key for RiderRepository; the Alt, Alt2 and Alt3 tokens name the same type.
 */
class RiderRepositoryToken : TypeToken<AppRepository.RiderRepository>()
