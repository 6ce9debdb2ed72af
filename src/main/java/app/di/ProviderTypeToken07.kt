package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * Type key for AppSettingsRepository, same type as ProviderTypeToken02.
 */
class ProviderTypeToken07 : TypeToken<AppRepository.AppSettingsRepository>()
