package app.di

import app.order.data.OrderCreation
import di.core.e0_2

/**
 * Type token used to look up the OrderCreation binding.
 */
class OrderCreationTypeToken : e0_2<OrderCreation>()
