/*
 * Captures AppRepository.RiderRepository, which two other tokens here also capture, for Kodein
 * lookups.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

class RiderRepositoryAltTypeToken : TypeReference<AppRepository.RiderRepository>()
