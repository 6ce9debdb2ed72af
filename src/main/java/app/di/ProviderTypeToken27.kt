package app.di

import app.timer.OrderSectionLoader
import di.core.TypeToken

/**
 * Type key for OrderSectionLoader, built by ProviderDefinition20.
 */
class ProviderTypeToken27 : TypeToken<OrderSectionLoader>()
