package app.di

import app.usecases.order.SharedOrderStateUpdater
import di.core.TypeToken

/**
 * Captures SharedOrderStateUpdater as a container lookup key via a generic subclass.
 */
class SharedOrderStateUpdaterTypeToken : TypeToken<SharedOrderStateUpdater>()
