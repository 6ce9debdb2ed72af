/*
 * Second key for AppRepository.AppSettingsRepository; EmptyStateProviderProvider resolves through
 * this one.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

internal class AppSettingsRepositoryToken2 : TypeReference<AppRepository.AppSettingsRepository>()
