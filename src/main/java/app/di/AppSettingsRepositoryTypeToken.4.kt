package app.di

import app.payment.model.AppRepository.AppSettingsRepository
import org.kodein.type.TypeReference

/**
 * Kodein type token for [AppSettingsRepository].
 */
public class AppSettingsRepositoryTypeToken : TypeReference<AppSettingsRepository>()
