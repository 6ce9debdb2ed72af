/*
 * Kodein type key for UpdateNameUseCase, kept through TypeReference subclassing.
 */
package app.di

import org.kodein.di.TypeReference
import usecase.UpdateNameUseCase

class UpdateNameUseCaseTypeToken : TypeReference<UpdateNameUseCase>()
