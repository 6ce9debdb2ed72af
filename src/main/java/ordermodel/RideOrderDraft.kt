package ordermodel

import android.os.Parcelable
import entities.OrderDraft
import kotlinx.parcelize.Parcelize

/** A ride order draft: its route points and the cost the rider agreed to, with the extra cost. */
@Parcelize
data class RideOrderDraft(
    val routePointUids: List<String> = emptyList(),
    val carType: String? = null,
    val cost: Cost? = null
) : OrderDraft {

    @Parcelize
    data class Cost(val baseCost: Float, val extraCost: Float) : Parcelable {
        val currentExtraCost: Float
            get() = extraCost
    }
}
