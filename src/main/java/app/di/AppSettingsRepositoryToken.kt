/*
 * Kodein type key for the nested AppRepository.AppSettingsRepository type.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

internal class AppSettingsRepositoryToken : TypeReference<AppRepository.AppSettingsRepository>()
