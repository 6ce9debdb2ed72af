/*
 * Type key for resolving a ChangePasswordUseCase from the injector.
 */
package app.di

import app.usecase.ChangePasswordUseCase
import org.kodein.di.TypeReference

internal class DependencyTypeTokenAE : TypeReference<ChangePasswordUseCase>()
