/*
 * Captures the nested AppRepository.AppSettingsRepository type as a runtime Kodein type key.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

public class AppSettingsRepositoryTypeToken : TypeReference<AppRepository.AppSettingsRepository>()
