/*
 * Type key for TimeoutCancelOrderInteractor, read from the generic supertype.
 */
package app.di

import org.kodein.di.TypeReference
import order.cancel.TimeoutCancelOrderInteractor

internal class TypeKeyTimeoutCancelOrderInteractor : TypeReference<TimeoutCancelOrderInteractor>()
