package app.di

import app.usecase2.LoginUseCase
import di.core.TypeToken

/**
 * Captures LoginUseCase as a container lookup key via a generic subclass.
 */
class LoginUseCaseTypeToken : TypeToken<LoginUseCase>()
