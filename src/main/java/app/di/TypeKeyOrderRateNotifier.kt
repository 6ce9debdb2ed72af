package app.di

import app.usecase.OrderRateNotifier
import di.core.TypeToken

/**
 * Empty subclass keeping OrderRateNotifier in the signature as a lookup key.
 */
internal class TypeKeyOrderRateNotifier : TypeToken<OrderRateNotifier>()
