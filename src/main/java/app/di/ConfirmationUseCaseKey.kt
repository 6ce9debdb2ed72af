/*
 * Second ConfirmationUseCase type key; TT reads only its captured generic argument.
 */
package app.di

import org.kodein.di.TypeReference
import usecase.ConfirmationUseCase

internal class ConfirmationUseCaseKey : TypeReference<ConfirmationUseCase>()
