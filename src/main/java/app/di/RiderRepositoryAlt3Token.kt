/*
 * Fourth of four RiderRepository keys, through which RideAddressResolverProvider resolves
 * userSection.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

class RiderRepositoryAlt3Token : TypeReference<AppRepository.RiderRepository>()
