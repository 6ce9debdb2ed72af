package extensions

import android.content.Intent
import android.os.Bundle
import app.intent.getFeedbackDeliveryId
import app.delivery.selection.DeliveryUICarClass as UICarClass
import ua.com.renritra.util.bundle.BundleKeys

/**
 * Extras that start or return to the main screen. A push copies its raw payload into the launch
 * intent as string extras, so the push keys keep the payload's snake_case names.
 */
private const val KEY_PATH = "path"
private const val KEY_SOURCE = "source"
private const val KEY_ORDER_ID = "order_id"
private const val KEY_ORDER_STATUS = "order_status"
private const val KEY_FIRST_LAUNCH = "KEY_FIRST_LAUNCH"
private const val KEY_RETURN_SEARCH_RESULT = "KEY_RETURN_SEARCH_RESULT"

fun Intent.getPath(): String? = getStringExtra(KEY_PATH)

fun Intent.getSource(): String? = getStringExtra(KEY_SOURCE)

fun Intent.getOrderId(): String? = getStringExtra(KEY_ORDER_ID)

/** The delivery order to rate: the rate-delivery push (app.push2.RateDeliveryNotificationMapper) puts it under FEEDBACK_DELIVERY_ID. */
fun Intent.getExternalOrderId(): String? = getFeedbackDeliveryId()

fun Intent.getOrderStatus(): String? = getStringExtra(KEY_ORDER_STATUS)

/**
 * The delivery car class a delivery screen returns (the delivery host's product, with the parcel's
 * sender and recipient); the launcher hands it over under the same key.
 */
fun Intent.getSelectedCar(): UICarClass? = getParcelableExtra(BundleKeys.CAR_CLASS)

fun Intent.isReturnSearchResult(): Boolean = getBooleanExtra(KEY_RETURN_SEARCH_RESULT, false)

/**
 * Null when the state was never saved, so a fresh launch tells itself apart from a restored one.
 */
fun Bundle.getFirstLaunch(): Boolean? =
    if (containsKey(KEY_FIRST_LAUNCH)) getBoolean(KEY_FIRST_LAUNCH) else null

fun Bundle.setFirstLaunch(firstLaunch: Boolean) {
    putBoolean(KEY_FIRST_LAUNCH, firstLaunch)
}
