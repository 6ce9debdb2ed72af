package app.di

import app.payment.model.AppRepository.AppSettingsRepository
import org.kodein.di.TypeReference

/**
 * Kodein type token for [AppSettingsRepository].
 */
public class AppSettingsRepositoryAltTypeToken2 : TypeReference<AppSettingsRepository>()
