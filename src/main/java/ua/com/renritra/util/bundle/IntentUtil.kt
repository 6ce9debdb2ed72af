/*
 * Extension functions on Intent and Bundle that write and read named extras, so one screen can
 * hand arguments to another through an Intent. Each getter reads the same string key its matching
 * setter wrote, falling back to a fixed default or null when the key is absent. Most setters
 * return the Intent through apply so calls can be chained, while a few return Unit. Values travel
 * as primitives, Parcelables or Serializables, except UIOrderOptions, which goes as a Gson JSON
 * string.
 */
package ua.com.renritra.util.bundle

import android.content.Intent
import android.os.Bundle
import com.google.gson.Gson
import java.util.Date
import org.infobip.mobile.messaging.Event
import org.infobip.mobile.messaging.Message
import ua.com.renritra.domain.util.toArrayList
import ua.com.renritra.models.SelectAddress
import ua.com.renritra.models.UIAddress
import ua.com.renritra.models.UICarClass
import ua.com.renritra.models.UIFavorite
import ua.com.renritra.models.UIOrderRequest
import ua.com.renritra.models.UIRider
import ua.com.renritra.models.createorder.UIOrderOptions
import ua.com.renritra.models.orderdetails.UIOrderDetails
import ua.com.renritra.models.orderdetails.UiDriver
import ua.com.renritra.screen.debug.DebugUrlType
import ua.com.renritra.screen.sidebar.history.LaunchScreen

fun Intent.setArgs(args: Bundle) {
    putExtra("BUNDLE", args)
}

/**
 * Puts the address in a new Bundle under the same "BUNDLE" key that setArgs uses, so it replaces
 * any args bundle already set; getUIAddress reads it back out of that bundle.
 */
fun Intent.setUIAddress(address: UIAddress) = this.apply {
    putExtra("BUNDLE", Bundle().setUiAddress(address))
}

/**
 * Returns null when no bundle was stored under "BUNDLE".
 */
fun Intent.getArgs(): Bundle? = getBundleExtra("BUNDLE")

fun Intent.setPlaceElias(placeElias: String) = this.apply {
    putExtra("KEY_PLACE_ALIAS", placeElias)
}

/**
 * The return type is non-null, so setPlaceElias must have stored a value before this is called.
 */
fun Intent.getPlaceElias(): String = getStringExtra("KEY_PLACE_ALIAS")

fun Intent.isSelectFromMainScreen() = getBooleanExtra("IS_OPEN_FROM_MAIN_SCREEN", false)

fun Intent.isStartRoutePoint(defValue: Boolean = false) = getBooleanExtra("IS_START_ROUTE_POINT", defValue)

fun Intent.setIsStartRoutePoint(startRoutePoint: Boolean) = this.apply {
    putExtra("IS_START_ROUTE_POINT", startRoutePoint)
}

fun Intent.setIsSelectFromMainScreen(selectFromMainScreen: Boolean) = this.apply {
    putExtra("IS_OPEN_FROM_MAIN_SCREEN", selectFromMainScreen)
}

/**
 * Null when the "BUNDLE" extra is absent; otherwise the result comes from that bundle's uiAddress.
 */
fun Intent.getUIAddress(): UIAddress? {
    return getBundleExtra("BUNDLE")?.uiAddress
}

fun Intent.setChangePosition(position: Int) = this.apply {
    putExtra("CHANGE_POSITION", position)
}

fun Intent.isAddFinishRoutePoint(defValue: Boolean = false) = getBooleanExtra("IS_ADD_ROUTE_POINT", defValue)

fun Intent.setIsAddRoutePoint(startRoutePoint: Boolean) = this.apply {
    putExtra("IS_ADD_ROUTE_POINT", startRoutePoint)
}

/**
 * Returns -1 when no position was set, so callers can tell "no position" apart from index 0.
 */
fun Intent.getChangePosition(): Int = getIntExtra("CHANGE_POSITION", -1)

fun Intent.isCityChangedByUser() = getBooleanExtra("IS_CITY_CHANGED_BY_USER", false)

fun Intent.setIsCityChangedByUser(b: Boolean) = this.apply {
    putExtra("IS_CITY_CHANGED_BY_USER", b)
}

fun Intent.isPreviewOrderFlow() = getBooleanExtra("IS_PREVIEW_ORDER_FLOW", false)

fun Intent.setPreviewOrderFlow(isPreviewOrderFlow: Boolean) = this.apply {
    putExtra("IS_PREVIEW_ORDER_FLOW", isPreviewOrderFlow)
}

fun Intent.setSelectAddress(selectAddress: SelectAddress) = this.apply {
    putExtra("SELECT_ADDRESS", selectAddress)
}

fun Intent.getSelectAddress(): SelectAddress = getParcelableExtra("SELECT_ADDRESS")

fun Intent.isResultAlreadyHandled() = getBooleanExtra("IS_RESULT_ALREADY_HANDLED", false)

fun Intent.setResultAlreadyHandled(b: Boolean) = this.apply {
    putExtra("IS_RESULT_ALREADY_HANDLED", b)
}

fun Intent.setCarClass(key: String, info: UICarClass) {
    putExtra(key, info)
}

fun Intent.getCarClass(key: String): UICarClass = getParcelableExtra(key)

fun Intent.setMultiRoutePoints(routePoints: List<UIAddress>) = this.apply {
    putParcelableArrayListExtra("MULTI_ROUTE_POINTS", routePoints.toArrayList())
}

fun Intent.getMultiRoutePoints(): List<UIAddress>? = getParcelableArrayListExtra("MULTI_ROUTE_POINTS")

fun Intent.setOrderRequest(order: UIOrderRequest) = this.apply {
    putExtra("ORDER_REQUEST", order)
}

fun Intent.getOrderRequest(): UIOrderRequest? = getParcelableExtra("ORDER_REQUEST")

fun Intent.setOrder(order: UIOrderDetails) = apply {
    putExtra("ORDER", order)
}

fun Intent.getOrder(): UIOrderDetails? = getParcelableExtra<UIOrderDetails>("ORDER")

fun Intent.setFavorite(favorite: UIFavorite?) = apply {
    putExtra("FAVORITE", favorite)
}

fun Intent.getFavorite(): UIFavorite? = getParcelableExtra<UIFavorite>("FAVORITE")

/**
 * Stored as a Serializable, which is why getOrderOptionScreen reads it back with
 * getSerializableExtra.
 */
fun Intent.setOrderOptionScreen(aboutScreen: OrderOptionsScreen) = apply {
    putExtra("ORDER_OPTIONS_SCREEN", aboutScreen)
}

/**
 * Serialized to a JSON string with a new Gson instance; getOrderOptions parses the same key back
 * into UIOrderOptions.
 */
fun Intent.setOrderOptions(orderOptions: UIOrderOptions) = this.apply {
    putExtra("UI_ORDER_OPTIONS_LIST", Gson().toJson(orderOptions))
}

/**
 * The safe cast gives null when the extra is missing or holds another type.
 */
fun Intent.getOrderOptionScreen() = getSerializableExtra("ORDER_OPTIONS_SCREEN") as? OrderOptionsScreen

/**
 * Only reads what setOrderOptions wrote, so UIOrderOptions must survive a round trip through
 * Gson's reflection-based mapping.
 */
fun Intent.getOrderOptions(): UIOrderOptions = Gson().fromJson(getStringExtra("UI_ORDER_OPTIONS_LIST"), UIOrderOptions::class.java)

/**
 * The !! throws when no rider was set, so setRider must run first.
 */
fun Intent.getRider() = getParcelableExtra<UIRider>("RIDER")!!

fun Intent.setRider(rider: UIRider) = apply {
    putExtra("RIDER", rider)
}

fun Intent.getDriver(): UiDriver? = getParcelableExtra<UiDriver>("DRIVER")

fun Intent.setDriver(driver: UiDriver) = apply {
    putExtra("DRIVER", driver)
}

/**
 * A null date writes nothing; otherwise the date is stored as epoch milliseconds in a Long.
 */
fun Intent.setOrderTime(orderDate: Date?) {
    orderDate?.let {
        putExtra("ORDER_TIME", orderDate.time)
    }
}

/**
 * Returns 0 when no price was set.
 */
fun Intent.getOrderPrice() = getIntExtra("ORDER_PRICE", 0)

fun Intent.setOrderPrice(orderPrice: Int) = apply {
    putExtra("ORDER_PRICE", orderPrice)
}

fun Intent.getOrderComment() = getStringExtra("COMMENT_KEY")

fun Intent.setOrderComment(comment: String?) = apply {
    putExtra("COMMENT_KEY", comment)
}

fun Intent.getOrderUid(): String? = getStringExtra("oouid")

fun Intent.setOrderUid(orderUid: String) = apply {
    putExtra("oouid", orderUid)
}

fun Intent.getPushLinkUrl(): String? = getStringExtra("PUSH_LINK_URL")

fun Intent.getAboutScreen(): AboutScreen? = getSerializableExtra("ABOUT_SCREEN") as? AboutScreen

fun Intent.setAboutScreen(aboutScreen: AboutScreen) {
    putExtra("ABOUT_SCREEN", aboutScreen)
}

fun Bundle.setPaymentSystem(paymentSystem: String) {
    putString("PAYMENT_METHOD_SYSTEM", paymentSystem)
}

fun Bundle.getPaymentSystem(): String? = getString("PAYMENT_METHOD_SYSTEM")

fun Intent.isDebug() = getBooleanExtra("IS_DEBUG", false)

fun Intent.setIsDebug(debug: Boolean) = this.apply {
    putExtra("IS_DEBUG", debug)
}
/**
 * Pairs with getWizardType, which falls back to 1 when this was never called.
 */
fun Intent.argumentsForWizard(type: Int) {
    putExtra("WIZARD_TYPE", type)
}

fun Intent.getWizardType(): Int {
    return getIntExtra("WIZARD_TYPE", 1)
}

fun Intent.setDebugUrlType(type: DebugUrlType) {
    putExtra("DEBUG_URL_TYPE", type)
}

/**
 * A hard cast, unlike the safe casts above, so this throws when the extra is absent or is not a
 * DebugUrlType.
 */
fun Intent.getDebugUrlType(): DebugUrlType {
    return getSerializableExtra("DEBUG_URL_TYPE") as DebugUrlType
}

fun Intent.setOrderDetailsLaunchScreen(launchScreen: LaunchScreen) {
    putExtra("ORDER_LAUNCH_TYPE", launchScreen)
}

/**
 * The !! throws when setOrderDetailsLaunchScreen was not called first.
 */
fun Intent.getOrderLaunchScreen(): LaunchScreen = getParcelableExtra<LaunchScreen>("ORDER_LAUNCH_TYPE")!!

/**
 * Extracts the "deeplink" value from the custom payload of an Infobip push message carried in the
 * extras. Anything else yields null.
 */
fun Intent.getInfobipLinkUrl(): String? {
    return try {
        val bundle = this.extras?.getBundle("org.infobip.mobile.messaging.message")
        var message: String? = null
        // Both checks must pass: the action has to be the notification-tapped event key, and the
        // message bundle has to be present.
        if (this.action == Event.NOTIFICATION_TAPPED.key && bundle != null) {
            message = Message
                .createFrom(bundle)
                .customPayload?.getString("deeplink")
        }

        message
    } catch (throwable: Throwable) {
        null
    }
}

/**
 * Falls back to "direct" when setLaunchType was never called.
 */
fun Intent.getLaunchType(): String = getStringExtra("LAUNCH_TYPE") ?: "direct"

fun Intent.setLaunchType(type: String) {
    putExtra("LAUNCH_TYPE", type)
}

/**
 * Null when the key is missing or holds a value that is not a HashSet; because of type erasure the
 * element type is not checked.
 */
fun Bundle.getStringSet(key: String) = getSerializable(key) as? HashSet<String>

fun Intent.getFeedbackId(): String? = getStringExtra("FEEDBACK_ID")

fun Intent.setFeedbackId(feedbackId: String) = this.apply {
    putExtra("FEEDBACK_ID", feedbackId)
}

/**
 * The return type is non-null, so setPromoId must have stored a value before this is called.
 */
fun Intent.getPromoId(): String = getStringExtra("PROMO_ID")

fun Intent.setPromoId(promoId: String) = this.apply {
    putExtra("PROMO_ID", promoId)
}
