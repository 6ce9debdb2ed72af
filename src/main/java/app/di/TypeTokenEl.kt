/*
 * Captures UpdateEmailUseCase so Kodein can key a binding by it.
 */
package app.di

import org.kodein.di.TypeReference
import usecase.UpdateEmailUseCase

internal class TypeTokenEl : TypeReference<UpdateEmailUseCase>()
