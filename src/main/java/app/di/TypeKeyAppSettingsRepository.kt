package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * Empty subclass keeping AppRepository.AppSettingsRepository in the signature as a lookup key.
 */
internal class TypeKeyAppSettingsRepository : TypeToken<AppRepository.AppSettingsRepository>()
