package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * One of several distinct key classes sharing the AppSettingsRepository type.
 */
internal class AppSettingsRepositoryKey : TypeToken<AppRepository.AppSettingsRepository>()
