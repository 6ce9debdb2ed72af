package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * Same type as AppSettingsRepositoryToken, so both look up one binding.
 */
internal class AppSettingsRepositoryToken2 : TypeToken<AppRepository.AppSettingsRepository>()
