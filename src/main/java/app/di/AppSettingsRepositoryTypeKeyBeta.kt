/*
 * Captures the AppRepository.AppSettingsRepository type as a Kodein generic type reference.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

class AppSettingsRepositoryTypeKeyBeta : TypeReference<AppRepository.AppSettingsRepository>()
