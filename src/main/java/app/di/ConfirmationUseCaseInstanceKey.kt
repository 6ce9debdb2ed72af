/*
 * Kodein type key capturing ConfirmationUseCase, the type that ClientProvider builds.
 */
package app.di

import org.kodein.di.TypeReference
import usecase.ConfirmationUseCase

internal class ConfirmationUseCaseInstanceKey : TypeReference<ConfirmationUseCase>()
