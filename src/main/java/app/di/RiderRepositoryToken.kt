/*
 * Base of four Kodein keys for AppRepository.RiderRepository.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

class RiderRepositoryToken : TypeReference<AppRepository.RiderRepository>()
