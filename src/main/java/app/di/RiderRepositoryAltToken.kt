/*
 * Second of four Kodein keys for AppRepository.RiderRepository.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

class RiderRepositoryAltToken : TypeReference<AppRepository.RiderRepository>()
