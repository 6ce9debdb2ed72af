package delivery

import android.os.Parcelable
import entities.OrderDraft
import kotlinx.parcelize.Parcelize

/** A delivery order draft: its fare and the cost with the whole-unit extra cost the rider added. */
@Parcelize
data class DeliveryOrderDraft(
    val fareId: String? = null,
    val cost: Cost? = null
) : OrderDraft {

    @Parcelize
    data class Cost(val agreedAmount: Int?, var extraCost: Int?) : Parcelable
}
