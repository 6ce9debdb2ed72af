package app.di

import app.usecases.order.SyncTimeUseCase
import di.core.TypeToken

/**
 * Empty subclass keeping SyncTimeUseCase in the signature as a lookup key.
 */
internal class TypeKeySyncTimeUseCase : TypeToken<SyncTimeUseCase>()
