package app.di

import app.usecases.order.SyncTimeUseCase
import di.core.TypeToken

/**
 * Type key for the use case that ProvideSyncTimeUseCase constructs.
 */
class SyncTimeUseCaseTypeToken : TypeToken<SyncTimeUseCase>()
