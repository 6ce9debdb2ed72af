/*
 * Runtime-retained Kodein type key for CorporateAvailabilityUseCase bindings and lookups.
 */
package app.di

import app.payment.methods.CorporateAvailabilityUseCase
import org.kodein.di.TypeReference

internal class CorporateAvailabilityUseCaseToken : TypeReference<CorporateAvailabilityUseCase>()
