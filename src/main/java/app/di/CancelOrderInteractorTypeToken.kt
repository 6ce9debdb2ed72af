package app.di

import di.core.TypeToken
import order.cancel.CancelOrderInteractor

/**
 * Captures CancelOrderInteractor as a container lookup key via a generic subclass.
 */
class CancelOrderInteractorTypeToken : TypeToken<CancelOrderInteractor>()
