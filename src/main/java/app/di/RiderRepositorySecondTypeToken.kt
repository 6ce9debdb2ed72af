/*
 * Captures AppRepository.RiderRepository, identical in type to RiderRepositoryAltTypeToken, for
 * lookups.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

class RiderRepositorySecondTypeToken : TypeReference<AppRepository.RiderRepository>()
