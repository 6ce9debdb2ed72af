package app.di

import di.core.TypeToken
import order.cancel.TimeoutCancelOrderInteractor

/**
 * Empty subclass keeping TimeoutCancelOrderInteractor in the signature as a lookup key.
 */
internal class TypeKeyTimeoutCancelOrderInteractor : TypeToken<TimeoutCancelOrderInteractor>()
