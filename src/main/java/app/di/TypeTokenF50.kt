/*
 * Captures the nested AppRepository.AppSettingsRepository type for Kodein lookups.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

internal class TypeTokenF50 : TypeReference<AppRepository.AppSettingsRepository>()
