package app.di

import di.core.TypeToken
import usecase.ConfirmationUseCase

/**
 * Another ConfirmationUseCase key, a separate class from ConfirmationUseCaseKey.
 */
internal class ConfirmationUseCaseInstanceKey : TypeToken<ConfirmationUseCase>()
