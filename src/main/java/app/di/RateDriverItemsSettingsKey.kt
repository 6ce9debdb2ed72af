/*
 * Type key for AppSettingsRepository; RateDriverItemsProviderFactory resolves its only argument
 * with it.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

internal class RateDriverItemsSettingsKey : TypeReference<AppRepository.AppSettingsRepository>()
