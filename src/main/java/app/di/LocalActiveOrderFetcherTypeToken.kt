package app.di

import app.usecases.order.LocalActiveOrderFetcher
import di.core.TypeToken

/**
 * Key for LocalActiveOrderFetcher in the di.core container.
 */
class LocalActiveOrderFetcherTypeToken : TypeToken<LocalActiveOrderFetcher>()
