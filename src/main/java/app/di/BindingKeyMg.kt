package app.di

import order.cancel.TimeoutCancelOrderInteractor
import di.core.e0_2

/**
 * Type token for [TimeoutCancelOrderInteractor].
 **/
class BindingKeyMg : e0_2<TimeoutCancelOrderInteractor>()
