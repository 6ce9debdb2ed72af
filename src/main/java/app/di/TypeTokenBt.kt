/*
 * Carries AppRepository.SettingsRepository, distinct from AppSettingsRepository in TypeTokenAt.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

class TypeTokenBt : TypeReference<AppRepository.SettingsRepository>()
