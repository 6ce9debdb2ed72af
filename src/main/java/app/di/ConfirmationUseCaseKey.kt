package app.di

import di.core.TypeToken
import usecase.ConfirmationUseCase

/**
 * Key class typed as ConfirmationUseCase, the type ClientProvider builds.
 */
internal class ConfirmationUseCaseKey : TypeToken<ConfirmationUseCase>()
