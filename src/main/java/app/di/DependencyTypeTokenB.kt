package app.di

import app.usecase.OrderRateNotifier
import di.core.TypeToken

/**
 * Type key for resolving an OrderRateNotifier from the injector.
 */
internal class DependencyTypeTokenB : TypeToken<OrderRateNotifier>()
