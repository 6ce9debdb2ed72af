/*
 * Kodein type key for AppRepository.RiderRepository, captured by subclassing TypeReference.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

class RiderRepositoryTypeRef : TypeReference<AppRepository.RiderRepository>()
