/*
 * Turns a history order into a new order request that repeats the trip, or, when reverse is set,
 * rebuilds it in the opposite direction. The start address and the list of further stops are
 * derived separately from the route points. Both apply the same reverse rule, so no point is lost
 * or doubled. Payment and comment are copied, while the entrance is kept only for the forward
 * trip.
 */
package ua.com.renritra.models.mapper

import android.content.Context
import ua.com.renritra.R
import ua.com.renritra.domain.models.mapper.Mapper
import ua.com.renritra.domain.models.order.history.HistoryOrder
import ua.com.renritra.models.UIAddress
import ua.com.renritra.models.UIOrderRequest
import ua.com.renritra.models.UIPaymentMethod
import ua.com.renritra.models.mapper.map.RoutePointMapper
import ua.com.renritra.models.mapper.wallet.PaymentMethodMapper
import ua.com.renritra.util.getStringL

class UiOrderRequestMapper(
    private val reverse: Boolean = false,
    private val context: Context
) : Mapper<HistoryOrder, UIOrderRequest>() {

    private fun getComment2(order: HistoryOrder): String? {
        return order.route.comment
    }

    /**
     * In reverse the pickup becomes the old destination, so the original entrance no longer
     * applies and 0 is used instead.
     */
    private fun getEntrance2(order: HistoryOrder) =
        if (reverse) {
            0
        } else {
            order.route.entrance
        }

    /**
     * With points A, B, C, D, forward gives B, C, D and reverse gives C, B, A. Two points give the
     * single opposite end. One point gives an around-town address titled with the localized city
     * string.
     */
    private fun getAddressList(order: HistoryOrder): List<UIAddress> {
        when (order.route.routePoints.size) {
            1 -> {
                val uiAddress = UIAddress.getAroundTownAddress(context.getStringL(R.string.orders_city))

                return mutableListOf(uiAddress)
            }
            2 -> {
                val index = if (reverse) {
                    0
                } else {
                    order.route.routePoints.size - 1
                }

                return mutableListOf(
                    RoutePointMapper().reverseMap(order.route.routePoints[index])
                )
            }
            else -> {
                val addressList = mutableListOf<UIAddress>()

                if (reverse) {
                    addressList.addAll(
                        RoutePointMapper().reverseMapList(
                            order.route.routePoints.subList(
                                0,
                                order.route.routePoints.size - 1
                            )
                        ).reversed()
                    )
                } else {
                    addressList.addAll(
                        RoutePointMapper().reverseMapList(
                            order.route.routePoints.subList(
                                1,
                                order.route.routePoints.size
                            )
                        )
                    )
                }

                return addressList
            }
        }
    }

    private fun getPaymentMethod(order: HistoryOrder): UIPaymentMethod = PaymentMethodMapper.map(order.paymentMethod)

    /**
     * Counterpart of getAddressList. A single point is the start in both directions. Otherwise
     * reverse starts at the last point (D for A, B, C, D) and forward starts at the first.
     */
    private fun getStartAddress(order: HistoryOrder): UIAddress {
        return if (order.route.routePoints.size == 1) {
            RoutePointMapper().reverseMap(order.route.routePoints[0])
        } else {
            if (reverse) {
                RoutePointMapper().reverseMap(
                    order.route.routePoints[order.route.routePoints.size - 1]
                )
            } else {
                RoutePointMapper().reverseMap(
                    order.route.routePoints[0]
                )
            }
        }
    }

    override fun map(from: HistoryOrder) =
        UIOrderRequest(
            paymentMethod = getPaymentMethod(from),
            startAddress = getStartAddress(from),
            intermediateAndFinishRoutePoints = getAddressList(from).toMutableList(),
            entrance = getEntrance2(from),
            orderCommentForDriver = getComment2(from)
        )
}
