package app.di

import app.payment.model.AppRepository
import di.core.e0_2

/**
 * Carries SettingsRepository, which is a different type from AppSettingsRepository.
 */
class TypeTokenBt : e0_2<AppRepository.SettingsRepository>()
