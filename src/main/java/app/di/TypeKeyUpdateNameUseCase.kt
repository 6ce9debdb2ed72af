/*
 * Type key for UpdateNameUseCase, held in the generic supertype.
 */
package app.di

import org.kodein.di.TypeReference
import usecase.UpdateNameUseCase

internal class TypeKeyUpdateNameUseCase : TypeReference<UpdateNameUseCase>()
