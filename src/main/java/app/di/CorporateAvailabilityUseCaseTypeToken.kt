/*
 * Captures CorporateAvailabilityUseCase as a runtime-readable generic type for Kodein lookups.
 */
package app.di

import app.payment.methods.CorporateAvailabilityUseCase
import org.kodein.di.TypeReference

class CorporateAvailabilityUseCaseTypeToken : TypeReference<CorporateAvailabilityUseCase>()
