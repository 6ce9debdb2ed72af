package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * Key uses the nested AppSettingsRepository type, not AppRepository itself.
 */
internal class DependencyTypeTokenT : TypeToken<AppRepository.AppSettingsRepository>()
