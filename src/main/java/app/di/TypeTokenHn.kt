/*
 * Captures UpdateBirthDateUseCase as a reusable Kodein type token for binding lookup.
 */
package app.di

import org.kodein.di.TypeReference
import usecase.UpdateBirthDateUseCase

class TypeTokenHn : TypeReference<UpdateBirthDateUseCase>()
