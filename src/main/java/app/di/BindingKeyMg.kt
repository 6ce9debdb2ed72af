package app.di

import order.cancel.TimeoutCancelOrderInteractor
import org.kodein.di.TypeReference

/**
 * Type token for [TimeoutCancelOrderInteractor].
 **/
class BindingKeyMg : TypeReference<TimeoutCancelOrderInteractor>()
