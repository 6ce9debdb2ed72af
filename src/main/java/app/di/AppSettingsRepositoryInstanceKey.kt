/*
 * Type key capturing AppSettingsRepository, which is nested in AppRepository, for Kodein lookups.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

internal class AppSettingsRepositoryInstanceKey : TypeReference<AppRepository.AppSettingsRepository>()
