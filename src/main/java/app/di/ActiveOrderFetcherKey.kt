/*
 * Captures ActiveOrderFetcher for the token lookup in ActiveOrderChangeViewModelBinding.
 */
package app.di

import app.usecases.order.ActiveOrderFetcher
import org.kodein.di.TypeReference

class ActiveOrderFetcherKey : TypeReference<ActiveOrderFetcher>()
