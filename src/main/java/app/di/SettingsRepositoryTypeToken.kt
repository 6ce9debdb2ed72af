package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * Captures the nested SettingsRepository type as a container lookup key.
 */
class SettingsRepositoryTypeToken : TypeToken<AppRepository.SettingsRepository>()
