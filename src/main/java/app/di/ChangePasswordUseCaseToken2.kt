/*
 * Second Kodein type key, naming the same ChangePasswordUseCase type as
 * ChangePasswordUseCaseToken.
 */
package app.di

import app.usecase.ChangePasswordUseCase
import org.kodein.di.TypeReference

internal class ChangePasswordUseCaseToken2 : TypeReference<ChangePasswordUseCase>()
