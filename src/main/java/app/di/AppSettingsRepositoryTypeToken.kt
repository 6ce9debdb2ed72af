package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * A subclass of TypeToken keeps the nested AppRepository.AppSettingsRepository as its type
 * argument.
 */
public class AppSettingsRepositoryTypeToken : TypeToken<AppRepository.AppSettingsRepository>()
