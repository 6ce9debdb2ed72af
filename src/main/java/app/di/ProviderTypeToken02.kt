/*
 * Type token for AppRepository.AppSettingsRepository, the same type as ProviderTypeToken07.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

class ProviderTypeToken02 : TypeReference<AppRepository.AppSettingsRepository>()
