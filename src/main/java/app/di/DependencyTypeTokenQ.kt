/*
 * Type key for resolving the nested AppRepository.AuthRepository from the injector.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

internal class DependencyTypeTokenQ : TypeReference<AppRepository.AuthRepository>()
