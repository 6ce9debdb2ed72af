/*
 * Carries ClearRelatedUserDataUseCase, the type ProviderC2 builds with three data sources.
 */
package app.di

import app.usecase2.ClearRelatedUserDataUseCase
import org.kodein.di.TypeReference

class TypeTokenB2 : TypeReference<ClearRelatedUserDataUseCase>()
