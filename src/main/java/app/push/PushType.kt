/*
 * Models what a received push refers to. Order-bound variants share an orderId through the nested
 * sealed OrderPushType, feedback and rating variants carry their own ids, and the object variants
 * carry no data. Because the hierarchy is sealed, when-expressions over it can be exhaustive.
 */
package app.push

sealed class PushType {

    sealed class OrderPushType(val orderId: String) : PushType() {

        class OrderStatusPushType(orderId: String) : OrderPushType(orderId)

        class OrderEventPushType(orderId: String) : OrderPushType(orderId)

        class OrderCanceledPushType(orderId: String) : OrderPushType(orderId)

        class DriverIsComingToPickup(orderId: String) : OrderPushType(orderId)

        class DriverIsComingToDropoff(orderId: String) : OrderPushType(orderId)

        class Other(orderId: String) : OrderPushType(orderId)
    }

    class FeedbackPushType(val feedbackId: String) : PushType()

    object PlainTextPushType : PushType()

    object SystemPushType : PushType()

    object UnknownPushType : PushType()

    class OrderRatingPushType(val orderId: String) : PushType()
}
