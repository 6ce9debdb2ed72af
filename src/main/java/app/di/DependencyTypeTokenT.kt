/*
 * Type key for resolving the nested AppRepository.AppSettingsRepository from the injector.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

internal class DependencyTypeTokenT : TypeReference<AppRepository.AppSettingsRepository>()
