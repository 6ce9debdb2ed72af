package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * Type key for the nested AppRepository.AppSettingsRepository type.
 */
class AppSettingsRepositoryKey : TypeToken<AppRepository.AppSettingsRepository>()
