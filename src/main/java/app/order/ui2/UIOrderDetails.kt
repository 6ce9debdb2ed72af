/*
 * Holds an order's display data and flattens it into a Parcel field by field, with
 * OrderDetailsCreator reading the same fields back in the same order. Lists are written as a count
 * followed by each element. Nullable nested objects are written as a 0/1 presence flag, followed
 * by the object when it is present. Nullable platform Parcelables go through writeParcelable and
 * readParcelable instead, and enums travel by name. Any change to the field order on one side must
 * be mirrored on the other, or later reads consume the wrong bytes.
 */
package app.order.ui2

import android.os.Parcel
import android.os.Parcelable

import app.address.Discount
import app.address.PaymentMethod2
import app.order.ui.UiAdditionalService

import app.order4.OrderSystem

import java.util.Date

/**
 * Because this is a data class, equality and copy cover all constructor properties; tripRate is
 * declared var, so it can change after construction.
 */
data class OrderDetails(
    val uid: String,
    val pickupTimeDate: Date,
    val items: List<CardType>,
    val routePoints: List<RoutePoint>,
    val driver: Driver?,
    val vehicle: Vehicle?,
    val carClassType: String,
    val comfortLevel: String?,
    var tripRate: Float,
    val cost: Float,
    val status: String,
    val comment: String,
    val createdAt: Date,
    private val additionalConditions: List<UiAdditionalService>,
    val paymentMethod: PaymentMethod2?,
    val idle: Estimate?,
    val isSharedOrder: Boolean,
    val currencySymbol: String,
    val discount: Discount?,
    val debt: Debt?,
    val orderSystem: OrderSystem,
) : Parcelable {
    /**
     * additionalConditions is private in the constructor, so this getter is how outside code reads
     * it.
     */
    fun getAdditionalConditions(): List<UiAdditionalService> {
        return additionalConditions
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uid)
        dest.writeSerializable(pickupTimeDate)
        // The count is written first so the reader knows how many elements follow; each CardType
        // then writes itself as a name string.
        dest.writeInt(items.size)
        items.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(routePoints.size)
        routePoints.forEach { it.writeToParcel(dest, flags) }
        // A 0/1 flag comes before the driver so the reader knows whether a Driver follows;
        // vehicle, idle and debt use the same pattern.
        if (driver == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            driver.writeToParcel(dest, flags)
        }
        if (vehicle == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            vehicle.writeToParcel(dest, flags)
        }
        dest.writeString(carClassType)
        dest.writeString(comfortLevel)
        dest.writeFloat(tripRate)
        dest.writeFloat(cost)
        dest.writeString(this.status)
        dest.writeString(comment)
        dest.writeSerializable(createdAt)
        dest.writeInt(additionalConditions.size)
        additionalConditions.forEach { it.writeToParcel(dest, flags) }
        // writeParcelable records the concrete class along with the data and accepts null, so
        // paymentMethod needs no separate flag.
        dest.writeParcelable(paymentMethod, flags)
        if (idle == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            idle.writeToParcel(dest, flags)
        }
        dest.writeInt(if (isSharedOrder) 1 else 0)
        dest.writeString(currencySymbol)
        dest.writeParcelable(discount, flags)
        if (debt == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            debt.writeToParcel(dest, flags)
        }
        // Written by name, so valueOf in createFromParcel throws if the name is no longer an
        // OrderSystem constant.
        dest.writeString(orderSystem.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderDetails> = OrderDetailsCreator()
    }

    class OrderDetailsCreator : Parcelable.Creator<OrderDetails> {
        override fun createFromParcel(parcel: Parcel): OrderDetails {
            // Fields are read in exactly the order writeToParcel wrote them; each !! throws
            // NullPointerException if a non-null field comes back null.
            val uid = parcel.readString()!!
            // readSerializable returns an untyped object, so the result is cast back to Date.
            val pickupTimeDate = parcel.readSerializable()!! as Date
            // List(n) calls the lambda n times in order, so each call consumes one CardType from
            // the Parcel; a count of zero yields an empty list.
            val items: List<CardType> = List(parcel.readInt()) {
                CardType.CREATOR.createFromParcel(parcel)
            }
            val routePoints: List<RoutePoint> = List(parcel.readInt()) {
                RoutePoint.CREATOR.createFromParcel(parcel)
            }
            val driver = if (parcel.readInt() == 0) null else Driver.CREATOR.createFromParcel(parcel)
            val vehicle = if (parcel.readInt() == 0) null else Vehicle.CREATOR.createFromParcel(parcel)
            val carClassType = parcel.readString()!!
            val comfortLevel = parcel.readString()
            val tripRate = parcel.readFloat()
            val cost = parcel.readFloat()
            val status = parcel.readString()!!
            val comment = parcel.readString()!!
            val createdAt = parcel.readSerializable()!! as Date
            val additionalConditions: List<UiAdditionalService> = List(parcel.readInt()) {
                UiAdditionalService.CREATOR.createFromParcel(parcel)
            }
            // The class loader of OrderDetails is passed so the stored class name can be resolved
            // during unparceling.
            val paymentMethod = parcel.readParcelable<PaymentMethod2?>(OrderDetails::class.java.classLoader)
            val idle = if (parcel.readInt() == 0) null else Estimate.CREATOR.createFromParcel(parcel)
            // Any nonzero int reads as true, which matches the 1 written for a shared order.
            val isShared = parcel.readInt() != 0
            val currencySymbol = parcel.readString()!!
            val discount = parcel.readParcelable<Discount?>(OrderDetails::class.java.classLoader)
            val debt = if (parcel.readInt() == 0) null else Debt.CREATOR.createFromParcel(parcel)
            val orderSystem = OrderSystem.valueOf(parcel.readString()!!)
            return OrderDetails(
                uid = uid,
                pickupTimeDate = pickupTimeDate,
                items = items,
                routePoints = routePoints,
                driver = driver,
                vehicle = vehicle,
                carClassType = carClassType,
                comfortLevel = comfortLevel,
                tripRate = tripRate,
                cost = cost,
                status = status,
                comment = comment,
                createdAt = createdAt,
                additionalConditions = additionalConditions,
                paymentMethod = paymentMethod,
                idle = idle,
                isSharedOrder = isShared,
                currencySymbol = currencySymbol,
                discount = discount,
                debt = debt,
                orderSystem = orderSystem
            )
        }

        override fun newArray(size: Int): Array<OrderDetails?> {
            return arrayOfNulls(size)
        }
    }
}
