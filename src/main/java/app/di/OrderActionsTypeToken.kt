package app.di

import app.order.data.DeliveryComponent
import di.core.TypeToken

/**
 * Type key for OrderActions; OrderActionsTypeRef declares the same generic type.
 */
class OrderActionsTypeToken : TypeToken<DeliveryComponent.OrderActions>()
