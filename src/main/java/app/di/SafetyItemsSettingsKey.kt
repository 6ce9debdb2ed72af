package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * AppSettingsRepository key that SafetyItemsProviderFactory uses for its first argument.
 */
internal class SafetyItemsSettingsKey : TypeToken<AppRepository.AppSettingsRepository>()
