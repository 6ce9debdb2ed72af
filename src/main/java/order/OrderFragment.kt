package order

/**
 * A screen that shows one order and can load it again.
 */
interface OrderFragment {

    val orderId: String?

    fun refresh()
}
