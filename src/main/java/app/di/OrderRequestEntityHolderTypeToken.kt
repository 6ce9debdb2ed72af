package app.di

import di.core.TypeToken
import order.request.OrderRequestEntityHolder

/**
 * Type token for OrderRequestEntityHolder, used by PlannedTripPresenterProvider.
 */
class OrderRequestEntityHolderTypeToken : TypeToken<OrderRequestEntityHolder>() {
}
