/*
 * Type key for resolving an UpdateBirthDateUseCase from the injector.
 */
package app.di

import org.kodein.di.TypeReference
import usecase.UpdateBirthDateUseCase

internal class DependencyTypeTokenAD : TypeReference<UpdateBirthDateUseCase>()
