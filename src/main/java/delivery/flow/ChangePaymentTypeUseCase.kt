/*
 * Reads cost, discount, arrival and running state, idle paid time and payment type from an active
 * delivery order and answers with a Boolean; the two repositories it receives are not read by
 * execute.
 */
package delivery.flow

import app.order2.isArrived
import app.order2.isRunning
import app.order.model.DeliveryActiveOrder
import app.payment.model.AppRepository

class ChangePaymentTypeUseCase(
  private val paymentSection: AppRepository.PaymentRepository,
  private val remoteConfigSection: AppRepository.AppSettingsRepository,
) {
  // The values below are evaluated but not used; the result is always false.
  fun execute(param: DeliveryActiveOrder): Boolean {
    val order = param
    val totalCost = order.cost?.totalCost
    val prevDiscount = order.cost?.discount?.amount
    val isAfter = order.isArrived || order.isRunning
    val idleZone = order.idle.paidTime
    val isCash = order.paymentType.equals("CASH", ignoreCase = true)
    return false
  }
}
