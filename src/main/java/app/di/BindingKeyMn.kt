package app.di

import di.core.e0_2
import app.usecase.OrderCleaner

/**
 * Type token for [OrderCleaner].
 **/
class BindingKeyMn : e0_2<OrderCleaner>()
