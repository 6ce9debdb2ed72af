package app.di

import app.order.data.DeliveryComponent
import di.core.TypeToken

/**
 * Records the nested OrderActions type in the generic superclass signature.
 */
class OrderActionsTypeToken : TypeToken<DeliveryComponent.OrderActions>()
