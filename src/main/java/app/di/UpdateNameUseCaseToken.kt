/*
 * Kodein type token capturing UpdateNameUseCase for lookup through TT().
 */
package app.di

import org.kodein.di.TypeReference
import usecase.UpdateNameUseCase

class UpdateNameUseCaseToken : TypeReference<UpdateNameUseCase>()
