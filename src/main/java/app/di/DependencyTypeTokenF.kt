package app.di

import app.usecases.order.SyncTimeUseCase
import di.core.TypeToken

/**
 * Type key for resolving a SyncTimeUseCase from the injector.
 */
internal class DependencyTypeTokenF : TypeToken<SyncTimeUseCase>()
