package app.di

import app.order.data.OrderCreation
import org.kodein.di.TypeReference

/**
 * Type token used to look up the OrderCreation binding.
 */
class OrderCreationTypeToken : TypeReference<OrderCreation>()
