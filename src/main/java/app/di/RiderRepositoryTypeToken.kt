/*
 * Captures the nested AppRepository.RiderRepository type as a reified Kodein key through
 * subclassing.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

internal class RiderRepositoryTypeToken : TypeReference<AppRepository.RiderRepository>()
