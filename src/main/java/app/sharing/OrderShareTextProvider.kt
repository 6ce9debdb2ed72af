/*
 * Rounds each point's coordinates with roundTo and passes the points to OrderSigning: signOrders
 * with the uid for a shared trip that has one, signOrder otherwise.
 */
package app.sharing

import app.order.data.DeliveryComponent.OrderSigning
import ua.com.renritra.domain.util.roundTo
import io.reactivex.rxjava3.core.Single
import geo.LatLng2

class OrderShareTextProvider(
    private val dataSection: OrderSigning
) {
    // Formats the coordinates of the given points in place.
    private fun List<LatLng2>.withCoordinatesTruncated(): List<LatLng2> = map {
        it.lat = it.lat.roundTo()
        it.lng = it.lng.roundTo()
        it
    }

    fun createShareText(
        param: Param
    ): Single<String> {
        val modifiedOrders = param.list.withCoordinatesTruncated()
        // A shared trip with a null orderUid falls back to signOrder, and this check lets the cast
        // below succeed.
        val isSharedGroupOrder = param.isSharedTrip && param.orderUid != null

        return if (isSharedGroupOrder) {
            dataSection.signOrders(
                modifiedOrders,
                param.orderUid as String
            )
        } else {
            dataSection.signOrder(modifiedOrders)
        }
    }

    data class Param(
        val list: List<LatLng2>,
        val isSharedTrip: Boolean,
        val orderUid: String?
    )
}
