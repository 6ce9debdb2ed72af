/*
 * Carries AppRepository.AppSettingsRepository, as do TypeTokenAw and TypeTokenB40.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

class TypeTokenAt : TypeReference<AppRepository.AppSettingsRepository>()
