package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * Another AppSettingsRepository key, a separate class from AppSettingsRepositoryKey.
 */
internal class AppSettingsRepositoryInstanceKey : TypeToken<AppRepository.AppSettingsRepository>()
