package app.carclass2

import androidx.compose.runtime.internal.StabilityInferred
import app.payment.model.TimestampProvider
import app.text.createNtpDate
import io.reactivex.rxjava3.core.Single
import java.util.Date
import order.request.OrderRequestEntityHolder

@StabilityInferred(parameters = 0)
class PreorderTimeLoader(
    private val createOrderProvider: OrderRequestEntityHolder,
    timeProvider: TimestampProvider
) {
    data class PreorderTimeParam(
        val currentOrderTime: Date?
    ) {
        override fun toString() = "Param(currentOrderTime=$currentOrderTime)"
    }

    /**
     * Computed once at construction, so it does not move forward while this instance lives.
     */
    private val earliestPreorderTime = createNtpDate(15, timeProvider)

    fun getPreorderTime(params: PreorderTimeParam) = Single.just(resolvePreorderTime(params))

    // Falls back to the earliest preorder time when no time is set
    private fun resolvePreorderTime(params: PreorderTimeParam) = when {
        // When no order request entity is held the branch yields null, and the trailing elvis chain
        // still returns the given time or the earliest one.
        createOrderProvider.getOrderRequestEntity() == null -> null
        params.currentOrderTime == null -> earliestPreorderTime
        else -> params.currentOrderTime
    } ?: params.currentOrderTime ?: earliestPreorderTime
}
