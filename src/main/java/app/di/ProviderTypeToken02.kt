package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * Type key for AppSettingsRepository; ProviderTypeToken07 names the same type.
 */
class ProviderTypeToken02 : TypeToken<AppRepository.AppSettingsRepository>()
