package app.di

import app.payment.methods.CorporateAvailabilityUseCase
import di.core.TypeToken

/**
 * Type key under which the injector resolves the CorporateAvailabilityUseCase binding.
 */
class CorporateAvailabilityUseCaseKey : TypeToken<CorporateAvailabilityUseCase>()
