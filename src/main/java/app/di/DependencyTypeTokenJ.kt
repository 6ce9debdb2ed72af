package app.di

import di.core.TypeToken
import usecase.UpdateGenderUseCase

/**
 * Type key for resolving an UpdateGenderUseCase from the injector.
 */
internal class DependencyTypeTokenJ : TypeToken<UpdateGenderUseCase>()
