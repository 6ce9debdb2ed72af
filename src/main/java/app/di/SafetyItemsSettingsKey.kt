/*
 * Type key for AppSettingsRepository; it supplies the first argument in
 * SafetyItemsProviderFactory.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

internal class SafetyItemsSettingsKey : TypeReference<AppRepository.AppSettingsRepository>()
