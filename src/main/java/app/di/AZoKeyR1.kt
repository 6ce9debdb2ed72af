package app.di

import di.core.TypeToken
import order.cancel.CancelOrderInteractor

/**
 * Type key for CancelOrderInteractor, the type that ZoAProvider builds.
 */
internal class AZoKeyR1 : TypeToken<CancelOrderInteractor>()
