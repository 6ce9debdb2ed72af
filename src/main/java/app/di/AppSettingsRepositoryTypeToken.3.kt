package app.di

import app.payment.model.AppRepository
import di.core.e0_2

/**
 * Fixes AppRepository.AppSettingsRepository; an Alt token for the same type also exists.
 */
class AppSettingsRepositoryTypeToken : e0_2<AppRepository.AppSettingsRepository>()
