package app.di

import app.usecases.order.LocalActiveOrderFetcher
import org.kodein.di.TypeReference

/**
 * Kodein type key for LocalActiveOrderFetcher, made by subclassing TypeReference.
 */
class LocalActiveOrderFetcherTypeToken : TypeReference<LocalActiveOrderFetcher>()
