/*
 * Kodein type key for the nested AppRepository.RiderRepository type.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

internal class RiderRepositoryToken2 : TypeReference<AppRepository.RiderRepository>()
