/*
 * Type key for resolving the nested AppRepository.RiderRepository from the injector.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

internal class DependencyTypeTokenW : TypeReference<AppRepository.RiderRepository>()
