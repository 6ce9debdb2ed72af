package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * Type key for nested AppRepository.AppSettingsRepository, captured through the supertype
 * argument.
 */
internal class TypeTokenF50 : TypeToken<AppRepository.AppSettingsRepository>()
