package app.di

import di.core.TypeToken
import usecase.UpdateBirthDateUseCase

/**
 * Type key for resolving an UpdateBirthDateUseCase from the injector.
 */
internal class DependencyTypeTokenAD : TypeToken<UpdateBirthDateUseCase>()
