package delivery.order

/** How the delivery order screen closes: with the order it built, or without it. */
enum class DeliveryCloseAction {
    CLOSE_WITH_ORDER,
    CLOSE_WITHOUT_ORDER
}
