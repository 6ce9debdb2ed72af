package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * Captures the nested AppSettingsRepository type as a container lookup key.
 */
class AppSettingsRepositoryTypeToken : TypeToken<AppRepository.AppSettingsRepository>()
