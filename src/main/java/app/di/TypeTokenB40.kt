/*
 * Carries AppRepository.AppSettingsRepository, the same type as TypeTokenAt and TypeTokenAw.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

class TypeTokenB40 : TypeReference<AppRepository.AppSettingsRepository>()
