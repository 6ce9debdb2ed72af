/*
 * Captures AppRepository.AppSettingsRepository as a runtime-readable generic type for Kodein
 * lookups.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

class AppSettingsRepositoryAltTypeToken : TypeReference<AppRepository.AppSettingsRepository>()
