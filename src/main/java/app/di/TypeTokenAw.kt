package app.di

import app.payment.model.AppRepository
import di.core.e0_2

/**
 * Carries the same AppSettingsRepository type as TypeTokenAt, but is a distinct class.
 */
class TypeTokenAw : e0_2<AppRepository.AppSettingsRepository>()
