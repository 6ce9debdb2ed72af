/*
 * Kodein type key for AppRepository.RiderRepository, the same type that RiderRepositoryToken2
 * names.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

internal class RiderRepositoryToken3 : TypeReference<AppRepository.RiderRepository>()
