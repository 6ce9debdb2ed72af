package app.di

import app.di4.OrderScreenView
import di.core.TypeToken

/**
 * Type key for resolving OrderScreenView from the container.
 */
class ProviderTypeToken09 : TypeToken<OrderScreenView>()
