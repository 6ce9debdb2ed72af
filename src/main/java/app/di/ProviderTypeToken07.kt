/*
 * Type token for AppRepository.AppSettingsRepository, the same type as ProviderTypeToken02.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

class ProviderTypeToken07 : TypeReference<AppRepository.AppSettingsRepository>()
