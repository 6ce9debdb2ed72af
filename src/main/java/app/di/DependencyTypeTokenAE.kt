package app.di

import app.usecase.ChangePasswordUseCase
import di.core.TypeToken

/**
 * Type key for resolving a ChangePasswordUseCase from the injector.
 */
internal class DependencyTypeTokenAE : TypeToken<ChangePasswordUseCase>()
