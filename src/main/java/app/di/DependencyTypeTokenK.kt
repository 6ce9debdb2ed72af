/*
 * Type key for resolving a LogoutUseCase from the injector.
 */
package app.di

import org.kodein.di.TypeReference
import usecase.LogoutUseCase

internal class DependencyTypeTokenK : TypeReference<LogoutUseCase>()
