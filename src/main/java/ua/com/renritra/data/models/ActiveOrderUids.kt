/*
 * Keeps distinct order uids in the order they first arrive, starting with the one passed in.
 */
package ua.com.renritra.data.models

import java.util.LinkedList

class ActiveOrderUids(currentOrderUid: String) {
    val uids = LinkedList<String>()

    init {
        addNextUids(currentOrderUid)
    }

    fun addNextUids(orderUid: String) {
        // A repeated uid keeps its earlier place, so it does not become the last one.
        if (!uids.contains(orderUid)) {
            uids.add(orderUid)
        }
    }

    fun getLastKnownOrderUid(): String = uids.last()
}
