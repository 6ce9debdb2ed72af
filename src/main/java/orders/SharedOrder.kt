package orders

/**
 * An order seen through its share link or from the feedback screen (SharedOrderMapper,
 * ActiveOrderMapper, the delivery OrderDetailsMapper): the order details of app.order4, the one
 * class that holds every field these mappers fill and OrderInfoMapper reads.
 */
typealias SharedOrder = app.order4.OrderDetails
