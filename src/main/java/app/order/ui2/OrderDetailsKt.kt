/*
 * Derives the payable total and the active or canceled state of an OrderDetails.
 */
package app.order.ui2

import kotlin.math.abs
import kotlin.math.max

/**
 * For example, cost 250.7, discount 300 and debt -40.5 give max(0, 250 - 300) + 40 = 40.
 */
val OrderDetails.totalPayable get() = max(
    0,
    cost.toInt() - (this.discount?.amount ?: 0)
) + abs(this@totalPayable.debt?.amount ?: 0f).toInt()

/**
 * Any status other than these two exact strings counts as active, including unknown ones.
 */
val OrderDetails.isActiveOrder get() = status != "canceled" && status != "completed"

val OrderDetails.isCanceledOrder get() = status == "canceled"
