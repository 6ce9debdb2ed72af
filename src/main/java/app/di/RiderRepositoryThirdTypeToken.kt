/*
 * Captures AppRepository.RiderRepository, identical in type to RiderRepositorySecondTypeToken, for
 * lookups.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

class RiderRepositoryThirdTypeToken : TypeReference<AppRepository.RiderRepository>()
