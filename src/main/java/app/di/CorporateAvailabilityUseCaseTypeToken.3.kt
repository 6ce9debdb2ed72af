package app.di

import app.payment.methods.CorporateAvailabilityUseCase
import di.core.TypeToken

/**
 * Keeps CorporateAvailabilityUseCase in the generic superclass signature.
 */
class CorporateAvailabilityUseCaseTypeToken : TypeToken<CorporateAvailabilityUseCase>()
