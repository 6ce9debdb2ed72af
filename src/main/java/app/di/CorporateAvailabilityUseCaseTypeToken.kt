package app.di

import app.payment.methods.CorporateAvailabilityUseCase
import di.core.e0_2

/**
 * Fixes CorporateAvailabilityUseCase as the generic argument so it stays readable at runtime.
 */
class CorporateAvailabilityUseCaseTypeToken : e0_2<CorporateAvailabilityUseCase>()
