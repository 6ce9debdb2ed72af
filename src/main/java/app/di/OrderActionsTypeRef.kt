package app.di

import app.order.data.DeliveryComponent
import di.core.TypeToken

/**
 * Names the same OrderActions type as OrderActionsTypeToken.
 */
class OrderActionsTypeRef : TypeToken<DeliveryComponent.OrderActions>()
