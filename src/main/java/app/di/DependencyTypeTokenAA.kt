package app.di

import app.usecases.order.ActiveOrderFetcher
import di.core.TypeToken

/**
 * Type key for resolving an ActiveOrderFetcher from the injector.
 */
internal class DependencyTypeTokenAA : TypeToken<ActiveOrderFetcher>()
