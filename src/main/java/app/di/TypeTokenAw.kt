/*
 * Carries AppRepository.AppSettingsRepository, the same type as TypeTokenAt and TypeTokenB40.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

class TypeTokenAw : TypeReference<AppRepository.AppSettingsRepository>()
