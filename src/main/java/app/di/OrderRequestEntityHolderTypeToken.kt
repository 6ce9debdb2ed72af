/*
 * Captures OrderRequestEntityHolder; PlannedTripPresenterProvider resolves its fourth argument
 * through it.
 */
package app.di

import org.kodein.di.TypeReference
import order.request.OrderRequestEntityHolder

class OrderRequestEntityHolderTypeToken : TypeReference<OrderRequestEntityHolder>() {
}
