package app.di

import app.order.data.DeliveryComponent
import di.core.TypeToken

/**
 * Type key for the nested DeliveryComponent.OrderActions, captured through the supertype argument.
 */
internal class TypeTokenF20 : TypeToken<DeliveryComponent.OrderActions>()
