/*
 * Captures the CorporateAvailabilityUseCase type for building a Kodein type token.
 */
package app.di

import app.payment.methods.CorporateAvailabilityUseCase
import org.kodein.di.TypeReference

class CorporateAvailabilityUseCaseKey : TypeReference<CorporateAvailabilityUseCase>()
