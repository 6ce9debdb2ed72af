/*
 * Describes an order draft made of an optional start point and intermediate addresses, plus
 * delivery options, payment, service class and comment. Its helpers build the route list from
 * these parts, optionally filtering out around-town addresses.
 */
package app.address

import entities.OrderDraft

abstract class OrderRequest : OrderDraft {
    abstract val startPoint: UIAddress?

    abstract val intermediatePoints: List<UIAddress>

    abstract val delivery: OrderOptions

    abstract val payment: PaymentMethod2

    abstract val serviceClass: Int

    abstract val comment: String

    abstract fun setPoints(points: List<UIAddress>)

    /**
     * Builds start point plus intermediates, then drops around-town entries unless withAroundTown
     * is set. For example, start A and intermediates [B around-town, C] with false gives [A, C]. A
     * missing start still returns the intermediates.
     */
    fun getPoints(withAroundTown: Boolean): List<UIAddress> {
        val points = arrayListOf<UIAddress>()
        startPoint?.let { points.add(it) }
        points.addAll(intermediatePoints)
        val actualPoints = arrayListOf<UIAddress>()
        for (address in points) {
            val actual = when {
                withAroundTown -> true
                address.addressType != UIAddress.AddressType.AROUND_TOWN_ADDRESS_TYPE -> true
                else -> false
            }
            if (actual) {
                actualPoints.add(address)
            }
        }
        return actualPoints
    }

    /**
     * True only when a start point exists and the final route address (the start itself if there
     * are no intermediates) reports isAroundTown.
     */
    fun isLastPointReached(): Boolean {
        val points = getAllPoints()
        val last = points?.lastOrNull()
        return last?.isAroundTown ?: false
    }

    /**
     * Unlike getPoints, this returns null instead of a partial list when there is no start point.
     */
    fun getAllPoints(): List<UIAddress>? {
        val start = startPoint
        if (start != null) {
            val all = arrayListOf<UIAddress>()
            all.add(start)
            all.addAll(intermediatePoints)
            return all
        }
        return null
    }
}
