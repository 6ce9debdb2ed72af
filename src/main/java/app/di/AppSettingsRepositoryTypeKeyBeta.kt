package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * Second AppSettingsRepository key, distinct from the Alpha key.
 */
class AppSettingsRepositoryTypeKeyBeta : TypeToken<AppRepository.AppSettingsRepository>()
