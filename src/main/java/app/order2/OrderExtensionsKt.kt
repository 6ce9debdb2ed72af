/*
 * Derives status flags and display values for a DeliveryActiveOrder from its status and
 * cancelReason strings and its nested fields. Most checks compare exact lowercase strings;
 * isPlaced ignores case. Several build on one another: isNotFinished feeds isStillOpen and
 * isCanceledByDriverOrTimeout, and isRunning together with the delivery flag feeds
 * isRunningWithExtra, which in turn limits canUserCancelThisOrder. applyPaymentMethod is the only
 * member that changes the order.
 */
package app.order2

import address.Address2
import app.delivery5.OrderStatusChangedEvent
import app.delivery4.DriverLocation
import app.order.model.DeliveryActiveOrder
import app.payments.PaymentMethod2
import app.payments.PaymentMethods
import app.ride.AddCondition

/**
 * Looks the method up by id among the given list; if none matches, it builds one from the id and
 * paymentType, using "CARD" when the type is null. It writes the result into parameters and
 * returns the same order so calls can chain.
 */
fun DeliveryActiveOrder.applyPaymentMethod(paymentMethods: List<PaymentMethod2>): DeliveryActiveOrder {
    val method = PaymentMethods.findById(paymentMethods, paymentMethodId) ?: PaymentMethods.createMethod(paymentMethodId, paymentType ?: "CARD")
    parameters.paymentMethod = method
    return this
}

val DeliveryActiveOrder.isCanceledByDriver: Boolean
    get() = status == "canceled" && cancelReason == "driver"

val DeliveryActiveOrder.isRunningWithExtra: Boolean
    get() = isRunning && orderSystem.isDelivery

/**
 * A missing orderState or status yields false, because a null string equals a non-null one only
 * when both are null.
 */
fun OrderStatusChangedEvent.isPlaced(): Boolean {
    val status = this.orderState?.status
    return status.equals("placed", ignoreCase = true)
}

/** An order stays active until it is canceled or completed (the rule of the domain's isActiveOrder). */
fun DeliveryActiveOrder.isActiveOrder(): Boolean = status != "canceled" && status != "completed"

val DeliveryActiveOrder.isActiveStatus: Boolean
    get() = status == "accepted" || status == "arrived" || status == "running"

/**
 * Returns true only for a non-empty reason outside the two payment reasons: "timeout_expired"
 * gives true, while null or "invalid_payment" gives false.
 */
fun DeliveryActiveOrder.hasNoCancelReason(): Boolean {
    return !cancelReason.isNullOrEmpty() && !(cancelReason in listOf("client_insufficient_funds", "invalid_payment"))
}

val DeliveryActiveOrder.isPoolMatcher:Boolean
    get() = cancelReason == "pool_matcher"


val DeliveryActiveOrder.isCanceledByTimeout:Boolean
    get() = status == "canceled"&&cancelReason == "timeout_expired"


val DeliveryActiveOrder.isCanceledByClient:Boolean
    get() = status == "canceled"&&cancelReason=="client"

val DeliveryActiveOrder.needsRecheck:Boolean
    get() = isArchived


    val DeliveryActiveOrder.hasPendingCharge:Boolean
        get() = idle.idleActive





 val DeliveryActiveOrder.describeVehicle:String
     get() = vehicle?.let { "${it.make} - ${it.licensePlate}" }
         ?: ""

    val DeliveryActiveOrder.getFirstAddressLabel:String
        get() = riders?.firstOrNull()?.let { "${it.phone} - ${it.firstName}" }
            ?: ""

  /**
   * Checks only the reason, so it holds for these reasons whatever the status is.
   */
  val DeliveryActiveOrder.hasPaymentFailure:Boolean
             get() = cancelReason in listOf("invalid_payment", "client_insufficient_funds")


        val DeliveryActiveOrder.isCanceledByClientReason:Boolean
          get() = status =="canceled"&&cancelReason in listOf("client")




/**
 * Also true for a canceled order with a null reason.
 */
val DeliveryActiveOrder.isCanceledByNonClient:Boolean
   get() = status =="canceled"&&cancelReason !="client"


fun DeliveryActiveOrder.isOwnedBy(userUid: String):Boolean =
    createdBy?.id==userUid


    val DeliveryActiveOrder.hasDriverId:Boolean
        get() =!driver?.uid.isNullOrBlank()


         /**
          * A zero on either axis counts as invalid, so (0.0, 30.5) is rejected.
          */
         val DriverLocation.hasValidCoordinates:Boolean
            get() = lat != 0.0 && lng != 0.0

val DeliveryActiveOrder.isTrackable:Boolean
    get() = driver != null && status != "processing"

val DeliveryActiveOrder.getDriverServices: List<Address2>
               get() = parameters.route?.routePoints ?: emptyList()




val DeliveryActiveOrder.getDisplayTitle:String
get() = realOrderUid ?: UID



val DeliveryActiveOrder.getAdditionalServices:List<AddCondition>
get() = parameters.additionalConditions ?: emptyList()


/**
 * For example, "arrived" gives 9000, "processing" gives 4000, and "running" or a null status falls
 * through to 29000.
 */
val DeliveryActiveOrder.getStatusTimeoutMillis:Long
   get() = when (status) {
            "accepted", "arrived" -> 9000
            "waiting_for_processing", "processing" -> 4000
            else -> 29000
        }.toLong()





val DeliveryActiveOrder.getOrderCode:String
get() = cost?.currencySymbol ?: ""


val DeliveryActiveOrder.isDriverAssigned:Boolean
get() = driver?.hasProcessingOrders ?: false


/**
 * Yields 0 when the cost or its total is missing.
 */
val DeliveryActiveOrder.getOrderCost:Int
get() = cost?.totalCost?.toInt() ?: 0


val DeliveryActiveOrder.isArrived:Boolean
get() = status == "arrived"

    /**
     * Since not finished excludes only canceled and completed orders, this reduces to a canceled
     * order whose reason is "driver" or "timeout_expired".
     */
    val DeliveryActiveOrder.isCanceledByDriverOrTimeout:Boolean
  get() = !isNotFinished && (isCanceledByDriver || isCanceledByTimeout)
    







val DeliveryActiveOrder.isProcessing:Boolean
get() = status == "processing"





val DeliveryActiveOrder.selectedPaymentMethod:PaymentMethod2?
get() = parameters.paymentMethod


val DeliveryActiveOrder.isCompleted:Boolean
get() = status == "completed"

val DeliveryActiveOrder.isRecreated:Boolean
get() = status == "recreated"


/**
 * A null sharedTrip counts as false.
 */
val DeliveryActiveOrder.isConfirmed:Boolean
get() = sharedTrip == true


val DeliveryActiveOrder.isStillOpen:Boolean
get() = isNotFinished

val DeliveryActiveOrder.isCanceled:Boolean
get() = status == "canceled"


val DeliveryActiveOrder.isRunning:Boolean
get() = status == "running"

 val DeliveryActiveOrder.isWaitingForProcessing:Boolean
get() = status == "waiting_for_processing"


        val DeliveryActiveOrder.isAccepted:Boolean
          get() = status == "accepted"


val DeliveryActiveOrder.isNotFinished: Boolean
    get() = status != "canceled" && status != "completed"


 val DeliveryActiveOrder.hasAdditionalServices:Boolean
get() = parameters.additionalConditions?.isNotEmpty() == true


/**
 * Cancel is refused for canceled orders, shared trips and running delivery orders.
 */
val DeliveryActiveOrder.canUserCancelThisOrder:Boolean
    get() = status != "canceled" && sharedTrip != true && !isRunningWithExtra

val DeliveryActiveOrder.isClosed: Boolean
    get() = status == "closed"
