package app.di

import org.kodein.di.TypeReference
import app.usecase.OrderCleaner

/**
 * Type token for [OrderCleaner].
 **/
class BindingKeyMn : TypeReference<OrderCleaner>()
