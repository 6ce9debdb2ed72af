/*
 * Captures LoginUseCase as a Kodein lookup key through a generic subclass.
 */
package app.di

import app.usecase2.LoginUseCase
import org.kodein.di.TypeReference

class LoginUseCaseTypeToken : TypeReference<LoginUseCase>()
