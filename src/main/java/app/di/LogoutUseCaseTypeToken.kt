/*
 * Kodein type key for LogoutUseCase, kept at runtime by subclassing TypeReference.
 */
package app.di

import app.usecase2.LogoutUseCase
import org.kodein.di.TypeReference

class LogoutUseCaseTypeToken : TypeReference<LogoutUseCase>()
