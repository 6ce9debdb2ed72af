/*
 * Records the nested AppRepository.AppSettingsRepository type for Kodein type-token lookups.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

internal class TypeKeyAppSettingsRepository : TypeReference<AppRepository.AppSettingsRepository>()
