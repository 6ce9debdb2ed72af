/*
 * Type key for resolving an UpdateGenderUseCase from the injector.
 */
package app.di

import org.kodein.di.TypeReference
import usecase.UpdateGenderUseCase

internal class DependencyTypeTokenJ : TypeReference<UpdateGenderUseCase>()
