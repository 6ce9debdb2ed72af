/*
 * Kodein lookup key for AppRepository.SettingsRepository, kept by a TypeReference subclass.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

class SettingsRepositoryTypeToken : TypeReference<AppRepository.SettingsRepository>()
