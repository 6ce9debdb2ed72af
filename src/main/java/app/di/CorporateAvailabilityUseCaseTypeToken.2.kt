package app.di

import app.payment.methods.CorporateAvailabilityUseCase
import di.core.TypeToken

/**
 * Key for CorporateAvailabilityUseCase in the di.core container.
 */
class CorporateAvailabilityUseCaseTypeToken : TypeToken<CorporateAvailabilityUseCase>()
