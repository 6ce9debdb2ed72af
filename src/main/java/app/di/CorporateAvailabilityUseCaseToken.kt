package app.di

import app.payment.methods.CorporateAvailabilityUseCase
import di.core.TypeToken

/**
 * Captures CorporateAvailabilityUseCase as a reified type key for lookups.
 */
internal class CorporateAvailabilityUseCaseToken : TypeToken<CorporateAvailabilityUseCase>()
