package orderids

/**
 * Order uids from pushes and from the API may differ in case; both name the same order.
 */
fun isSameOrder(orderUid: String, otherOrderUid: String): Boolean = orderUid.equals(otherOrderUid, ignoreCase = true)
