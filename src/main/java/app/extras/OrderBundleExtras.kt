/*
 * Stores order, address and chat data in a Bundle under fixed keys and reads it back. Each put
 * helper applies to the receiver and returns it, so puts chain on one Bundle before it is handed
 * on. Getters handle a missing key in different ways: the parcelable and OrderAction reads give
 * null, booleans give false, the version gives 0 and the order system falls back to RIDE. The
 * OrderBundleExtras object exposes a subset as functions that take the Bundle as their first
 * argument.
 */
package app.extras

import android.os.Bundle
import app.address.UIAddress
import app.chat.model.ChatUiDriver
import app.chat.model.ChatUiVehicle
import app.order4.OrderAction
import app.order4.OrderSystem

fun Bundle.getDriver(): ChatUiDriver? = getParcelable("DRIVER")

fun Bundle.getVehicle(): ChatUiVehicle? = getParcelable("VEHICLE")

fun Bundle.getMapAddress(): UIAddress? = getParcelable("MAP_ADDRESS")

fun Bundle.getAppComponentVersion(): Long = getLong("APP_COMPONENT_VERSION", 0L)

/**
 * The !! throws NullPointerException when ADDRESS_QUERY was never put, so callers must run
 * putAddressQuery on the same Bundle first; getOrderUid below has the same rule.
 */
fun Bundle.getAddressQuery(): String = getString("ADDRESS_QUERY")!!

fun Bundle.getOrderUid(): String = getString("ORDER_UID")!!

fun Bundle.getFromPush(): Boolean = getBoolean("KEY_FROM_PUSH")

fun Bundle.getOrderAction(): OrderAction? = getSerializable("KEY_ORDER_ACTION") as? OrderAction

/**
 * Round-trips through the string that putOrderSystem stores from orderSystem.value; a missing key
 * or a value that fromValue does not match both become RIDE.
 */
fun Bundle.getOrderSystem(): OrderSystem = OrderSystem.fromValue(getString("KEY_ORDER_SYSTEM")) ?: OrderSystem.RIDE

fun Bundle.isSharedOrder(): Boolean = getBoolean("KEY_IS_SHARED_ORDER")

fun Bundle.putMapAddress(uiAddress: UIAddress): Bundle = apply { putParcelable("MAP_ADDRESS", uiAddress) }

fun Bundle.putAppComponentVersion(componentVersion: Long): Bundle = apply { putLong("APP_COMPONENT_VERSION", componentVersion) }

fun Bundle.putAddressQuery(address: String): Bundle = apply { putString("ADDRESS_QUERY", address) }

fun Bundle.putOrderUid(orderUid: String): Bundle = apply { putString("ORDER_UID", orderUid) }

/**
 * The boxed Boolean goes in through putSerializable, while getFromPush reads the same key with
 * getBoolean, which gives false when the key is absent.
 */
fun Bundle.putFromPush(isFromPush: Boolean): Bundle = apply { putSerializable("KEY_FROM_PUSH", isFromPush) }

fun Bundle.putSharedOrder(isSharedOrder: Boolean): Bundle = apply { putBoolean("KEY_IS_SHARED_ORDER", isSharedOrder) }

/**
 * A null orderAction is also stored, and getOrderAction then returns null.
 */
fun Bundle.putOrderAction(orderAction: OrderAction?): Bundle = apply { putSerializable("KEY_ORDER_ACTION", orderAction) }

fun Bundle.putOrderSystem(orderSystem: OrderSystem): Bundle = apply { putString("KEY_ORDER_SYSTEM", orderSystem.value) }

fun Bundle.putVehicle(vehicle : ChatUiVehicle): Bundle = apply { putParcelable("VEHICLE", vehicle) }

fun Bundle.putDriver(driver: ChatUiDriver): Bundle = apply { putParcelable("DRIVER", driver) }

/** The file's helpers under the name the Java-style callers use (OrderBundleExtras.getX(bundle)). */
object OrderBundleExtras {
    fun getDriver(bundle: Bundle): ChatUiDriver? = bundle.getDriver()
    fun getVehicle(bundle: Bundle): ChatUiVehicle? = bundle.getVehicle()
    fun getOrderUid(bundle: Bundle): String = bundle.getOrderUid()
    fun getOrderSystem(bundle: Bundle): OrderSystem = bundle.getOrderSystem()
    fun getAddressQuery(bundle: Bundle): String = bundle.getAddressQuery()
    fun putDriver(bundle: Bundle, driver: ChatUiDriver): Bundle = bundle.putDriver(driver)
    fun putVehicle(bundle: Bundle, vehicle: ChatUiVehicle): Bundle = bundle.putVehicle(vehicle)
    fun putOrderUid(bundle: Bundle, orderUid: String): Bundle = bundle.putOrderUid(orderUid)
    fun putOrderSystem(bundle: Bundle, orderSystem: OrderSystem): Bundle = bundle.putOrderSystem(orderSystem)
    fun putAddressQuery(bundle: Bundle, address: String): Bundle = bundle.putAddressQuery(address)
}
