package app.di

import app.di4.OrderScreenView
import di.core.TypeToken

/**
 * Key for OrderScreenView in the di.core container.
 */
class OrderScreenViewTypeToken : TypeToken<OrderScreenView>()
