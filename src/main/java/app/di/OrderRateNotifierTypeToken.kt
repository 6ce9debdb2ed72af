package app.di

import app.usecase.OrderRateNotifier
import di.core.TypeToken

/**
 * Captures OrderRateNotifier as a container lookup key via a generic subclass.
 */
class OrderRateNotifierTypeToken : TypeToken<OrderRateNotifier>()
