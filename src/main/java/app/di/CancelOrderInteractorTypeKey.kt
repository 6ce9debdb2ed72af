package app.di

import order.cancel.CancelOrderInteractor
import di.core.TypeToken

/**
 * Injection key under which CancelOrderInteractor is bound and looked up.
 */
class CancelOrderInteractorTypeKey : TypeToken<CancelOrderInteractor>()
