/*
 * Models an order being put together in the UI as a mutable data class that fills in
 * AbstractOrderRequest: payment method, rider, route points, car class, extra services, driver
 * comment, cost, time and product condition. Route helpers join the optional start point with the
 * further points and can drop around-town addresses. The Parcelable part flattens everything into
 * one sequential Parcel stream. writeToParcel and CREATOR.createFromParcel must therefore handle
 * the same fields in the same order, and a new field has to be added to both at the same position.
 */
package app.order.ui

import android.os.Parcel
import android.os.Parcelable

import app.address.AbstractOrderRequest
import app.address.OrderCost
import app.address.OrderOptions
import app.address.OrderTime
import app.payments.PaymentMethod
import app.address.UIAddress

/**
 * OrderRequest is only another name for UIOrderRequest; both denote the same class and share its
 * CREATOR.
 */
typealias OrderRequest = UIOrderRequest

data class UIOrderRequest(
    override var paymentMethod: PaymentMethod,
    var rider: Rider? = null,
    override var startAddress: UIAddress? = null,
    override var intermediateAndFinishRoutePoints: List<UIAddress> = ArrayList(),
    override var entrance: Int = 0,
    var selectedCarClass: UiCarClass? = null,
    var additionalServices: List<UiAdditionalService> = ArrayList(),
    override var orderCommentForDriver: String? = null,
    var orderCost: OrderCost? = null,
    override var orderTime: OrderTime = OrderTime(null),
    var productCondition: UIProductCondition = UIProductCondition(),
) : AbstractOrderRequest(), Parcelable {
    /**
     * Returns the total cost as an Int, or 0 when no orderCost is set.
     */
    override fun getOrderCostValue(): Int {
        return orderCost?.totalCost()?.toInt() ?: 0
    }

    /**
     * Exposes the chosen car class through the OrderOptions view that the base class asks for; it
     * is null when no class is selected.
     */
    override val carClass: OrderOptions?
        get() = selectedCarClass

    // The order's city is its start point's city; 0 (none) counts as around town.
    val city: Int
        get() = startAddress?.cityId ?: 0

    /**
     * Only cash pays for an around-town order (its last point is an around-town address), as the
     * older UIOrderRequest's isAroundTown tells it; the payment list then offers cash only.
     */
    fun isCashPaymentAllowed(): Boolean =
        getAddresses(withAroundTown = true).lastOrNull()?.addressType == UIAddress.AddressType.AROUND_TOWN_ADDRESS_TYPE

    /**
     * Start point first, then the other points; without withAroundTown, around-town addresses are
     * dropped.
     */
    fun getAddresses(withAroundTown: Boolean): List<UIAddress> =
        (listOfNotNull(startAddress) + intermediateAndFinishRoutePoints).filter {
            // For example, with start A and points [B around-town, C], passing withAroundTown as
            // false gives [A, C], and passing true gives [A, B, C].
            withAroundTown || it.addressType != UIAddress.AddressType.AROUND_TOWN_ADDRESS_TYPE
        }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(paymentMethod, flags)
        // Nullable nested objects are written as a 0/1 presence flag and, when present, their own
        // fields inline with no class name. createFromParcel reads the flag and then calls the
        // matching CREATOR directly.
        if (rider == null) out.writeInt(0) else {
            out.writeInt(1)
            rider!!.writeToParcel(out, flags)
        }
        out.writeParcelable(startAddress, flags)
        // Lists go out as a count followed by each entry: two route points write 2 and then two
        // parcelables, and the reader loops over them twice.
        out.writeInt(intermediateAndFinishRoutePoints.size)
        intermediateAndFinishRoutePoints.forEach { out.writeParcelable(it, flags) }
        out.writeInt(entrance)
        if (selectedCarClass == null) out.writeInt(0) else {
            out.writeInt(1)
            selectedCarClass!!.writeToParcel(out, flags)
        }
        out.writeInt(additionalServices.size)
        additionalServices.forEach { it.writeToParcel(out, flags) }
        out.writeString(orderCommentForDriver)
        out.writeParcelable(orderCost, flags)
        out.writeParcelable(orderTime, flags)
        productCondition.writeToParcel(out, flags)
    }

    /**
     * 0 says the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<UIOrderRequest> {
                // Kotlin evaluates arguments in the order they appear at the call site, so these
                // named arguments consume the parcel in exactly the order writeToParcel produced;
                // reordering them breaks reading.
                override fun createFromParcel(parcel: Parcel): UIOrderRequest =
                    UIOrderRequest(
                        paymentMethod = parcel.readParcelable(UIOrderRequest::class.java.classLoader)!!,
                        rider =
                            when (parcel.readInt()) {
                                0 -> null
                                else -> Rider.CREATOR.createFromParcel(parcel)
                            },
                        startAddress = parcel.readParcelable(UIOrderRequest::class.java.classLoader),
                        intermediateAndFinishRoutePoints =
                            run {
                                val size = parcel.readInt()
                                val points = ArrayList<UIAddress?>(size)
                                repeat(size) {
                                    points.add(parcel.readParcelable(UIOrderRequest::class.java.classLoader))
                                }
                                // Entries are kept exactly as read from the parcel
                                @Suppress("UNCHECKED_CAST")
                                points as ArrayList<UIAddress>
                            },
                        entrance = parcel.readInt(),
                        selectedCarClass =
                            when (parcel.readInt()) {
                                0 -> null
                                else -> UiCarClass.CREATOR.createFromParcel(parcel)
                            },
                        additionalServices =
                            run {
                                val size = parcel.readInt()
                                ArrayList<UiAdditionalService>(size).apply {
                                    repeat(size) { add(UiAdditionalService.CREATOR.createFromParcel(parcel)) }
                                }
                            },
                        orderCommentForDriver = parcel.readString(),
                        orderCost = parcel.readParcelable(UIOrderRequest::class.java.classLoader),
                        orderTime = parcel.readParcelable(UIOrderRequest::class.java.classLoader)!!,
                        productCondition = UIProductCondition.CREATOR.createFromParcel(parcel),
                    )

                override fun newArray(size: Int): Array<UIOrderRequest?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
