package app.di

import app.payment.model.AppRepository
import di.core.e0_2

/**
 * This is a second token class for AppRepository.AppSettingsRepository.
 */
class AppSettingsRepositoryAltTypeToken : e0_2<AppRepository.AppSettingsRepository>()
