package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * Key class for AppRepository.AppSettingsRepository, used by RateDriverItemsProviderFactory's
 * lookup.
 */
internal class RateDriverItemsSettingsKey : TypeToken<AppRepository.AppSettingsRepository>()
