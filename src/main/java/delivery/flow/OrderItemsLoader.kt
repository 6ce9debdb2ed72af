/*
 * Loads an order's items as a stream of NotificationKind lists by passing the order id straight to
 * the order actions component.
 */
package delivery.flow

import app.order.data.DeliveryComponent
import app.order4.NotificationKind
import io.reactivex.rxjava3.core.Observable

class OrderItemsLoader(
  private val activeOrderSection: DeliveryComponent.OrderActions,
) {

  fun loadOrderItems(param: Param): Observable<List<NotificationKind>> {
    val orderId = param.orderId
    return activeOrderSection.getOrderProducts(orderId)
  }

  /**
   * Convenience overload that wraps a bare id in Param, so both entry points share one path.
   */
  fun loadOrderItemsById(orderId: String): Observable<List<NotificationKind>> = loadOrderItems(Param(orderId))

  data class Param(
    val orderId: String,
  )
}
