/*
 * Fixes UpdateEmailUseCase as this TypeReference subclass's superclass type argument.
 */
package app.di

import org.kodein.di.TypeReference
import usecase.UpdateEmailUseCase

class TypeTokenAm : TypeReference<UpdateEmailUseCase>()
