/*
 * Runtime-retained Kodein type key for ChangePasswordUseCase bindings and lookups.
 */
package app.di

import app.usecase.ChangePasswordUseCase
import org.kodein.di.TypeReference

internal class ChangePasswordUseCaseToken : TypeReference<ChangePasswordUseCase>()
