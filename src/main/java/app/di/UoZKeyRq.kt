package app.di

import app.usecases.order.SharedOrderStateUpdater
import di.core.TypeToken

/**
 * Type key for SharedOrderStateUpdater, the type that UoZProvider builds.
 */
internal class UoZKeyRq : TypeToken<SharedOrderStateUpdater>()
