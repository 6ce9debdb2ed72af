/*
 * Type key for RiderRepository; it supplies the second argument in PairServiceProvider.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

internal class DropoffRiderRepositoryKey : TypeReference<AppRepository.RiderRepository>()
