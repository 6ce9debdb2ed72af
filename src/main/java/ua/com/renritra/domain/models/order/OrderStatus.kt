/*
 * Groups the order status strings as compile-time constants, so callers share one spelling for
 * each status instead of repeating raw literals.
 */
package ua.com.renritra.domain.models.order

object OrderStatus {
    const val WAITING_FOR_PROCESSING_STATUS = "waiting_for_processing"
    const val PROCESSING_STATUS = "processing"
    const val ACCEPTED_STATUS = "accepted"
    const val ARRIVED_STATUS = "arrived"
    const val CANCELED_STATUS = "canceled"
    const val COMPLETED_STATUS = "completed"
    const val RUNNING_STATUS = "running"
    const val RECREATED_STATUS = "recreated"
}
