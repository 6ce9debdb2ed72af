package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * Key for the nested AppRepository.AppSettingsRepository type.
 */
internal class AppSettingsRepositoryToken : TypeToken<AppRepository.AppSettingsRepository>()
