package app.di

import app.payment.model.AppRepository
import di.core.e0_2

/**
 * Carries AppSettingsRepository, the same type argument as TypeTokenAt and TypeTokenAw.
 */
class TypeTokenB40 : e0_2<AppRepository.AppSettingsRepository>()
