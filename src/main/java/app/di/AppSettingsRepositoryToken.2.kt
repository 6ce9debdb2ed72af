package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * Type key for the nested AppSettingsRepository binding.
 */
class AppSettingsRepositoryToken : TypeToken<AppRepository.AppSettingsRepository>()
