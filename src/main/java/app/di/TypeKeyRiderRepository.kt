/*
 * Captures the nested AppRepository.RiderRepository for Kodein type-token lookups.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

internal class TypeKeyRiderRepository : TypeReference<AppRepository.RiderRepository>()
