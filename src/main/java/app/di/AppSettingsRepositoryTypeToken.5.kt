package app.di

import app.payment.model.AppRepository
import org.kodein.type.TypeReference

/**
 * Targets the nested AppSettingsRepository type, not AppRepository itself.
 */
class AppSettingsRepositoryTypeToken : TypeReference<AppRepository.AppSettingsRepository>()
