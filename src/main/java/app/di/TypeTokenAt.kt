package app.di

import app.payment.model.AppRepository
import di.core.e0_2

/**
 * Carries the same nested type as TypeTokenAw and TypeTokenB40, AppSettingsRepository.
 */
class TypeTokenAt : e0_2<AppRepository.AppSettingsRepository>()
