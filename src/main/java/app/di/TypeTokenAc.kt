/*
 * Captures SetFlagUseCase as a superclass type argument readable at runtime.
 */
package app.di

import org.kodein.di.TypeReference
import usecase.SetFlagUseCase

class TypeTokenAc : TypeReference<SetFlagUseCase>()
