package app.di

import app.usecases.order.LocalActiveOrderFetcher
import di.core.TypeToken

/**
 * Type key for LocalActiveOrderFetcher, captured through the generic supertype argument.
 */
internal class TypeTokenEh : TypeToken<LocalActiveOrderFetcher>()
