package app.di

import app.usecases.order.ActiveOrderFetcher
import di.core.TypeToken

/**
 * Type key for ActiveOrderFetcher. ActiveOrderChangeViewModelBinding uses it for the first
 * argument.
 */
class ActiveOrderFetcherKey : TypeToken<ActiveOrderFetcher>()
