/*
 * Extension functions on Android Intent that store and read screen arguments as extras under fixed
 * string keys. Each getter only works with the matching setter, so both must use the same key and
 * value type. Most setters return the same Intent so calls can be chained. Those that return
 * nothing (putAboutScreen, putBundle, putLaunchType, putOrderTime and a few others) cannot be
 * chained. Getters differ on a missing extra: some return null, some a default value, and
 * getRider, getOrderLaunchType and getDebugUrlType throw.
 */
package app.intent

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import app.address.OrderRequest as AddressOrderRequest
import app.address.OrderOptions as CarClass
import app.address.PaymentMethod2
import app.address.UIAddress
import app.delivery.selection.DeliveryUICarClass
import ua.com.renritra.util.bundle.AboutScreen
import ua.com.renritra.util.bundle.OrderOptionsScreen
import app.extras.getMapAddress
import app.order.text.putCarClass
import app.order.ui.Favorite
import app.address.OrderRequest
import app.order.ui.PaymentScreenSource
import app.order.ui.Rider
import app.order.ui.SelectAddress
import app.order.ui.UiCarClass
import app.orders.history.HistoryItem
import ua.com.renritra.screen.debug.DebugUrlType
import ui.story.StoryPost
import com.google.gson.Gson
import java.util.Date
import order2.UIOrderOptions
import app.order4.OrderAction
import app.order4.OrderSystem
import org.infobip.mobile.messaging.Event
import org.infobip.mobile.messaging.Message
import quadeLia.OpenMode

/**
 * Written by putScreen and read by getScreen, which uses a safe cast, so a missing value or one of
 * another type comes back as null.
 */
private const val KEY_SCREEN = "KEY_SCREEN"

private const val KEY_APP_SHORTCUT_ID = "KEY_APP_SHORTCUT_ID"

private const val KEY_ORDER_SYSTEM = "KEY_ORDER_SYSTEM"

/**
 * Shared by putResultAlreadyHandled and isResultAlreadyHandled; a missing extra reads as false.
 */
private const val IS_RESULT_ALREADY_HANDLED = "IS_RESULT_ALREADY_HANDLED"

fun Intent.putCarClassValue(carClass: CarClass?): Intent {
    // Smart casts pick the putCarClass overload that matches each branch's type; a null carClass,
    // or any other CarClass subtype, writes nothing and the Intent comes back unchanged.
    if (carClass is DeliveryUICarClass){
       putCarClass(carClass)
    } else if (carClass is UiCarClass){
       putCarClass(carClass)
    }
    return this
}

// Deeplink from the custom payload of a tapped Infobip push notification; null on any failure.
fun Intent.getPushDeeplink(): String? = runCatching {
    // The action check sits inside the let, so a message bundle on an Intent whose action is not a
    // notification tap still gives null; runCatching turns any exception from Message.createFrom
    // or the payload lookup into null.
    extras?.getBundle("org.infobip.mobile.messaging.message")?.let { bundle ->
        if (this.action == Event.NOTIFICATION_TAPPED.key) {
            org.infobip.mobile.messaging.Message.createFrom(bundle).customPayload?.getString("deeplink")
        } else {
            null
        }
    }
}.getOrNull()

fun Intent.getPlaceAlias(): String? {
    return getStringExtra("KEY_PLACE_ALIAS")
}


fun Intent.putCityId(cityId: Int): Intent {
    putExtra("CITY_ID", cityId)
    return this
}

fun Intent.getPromoId():String? {
    return getStringExtra("PROMO_ID")
}

fun Intent.putShowAccountSuccessfullyDeletedNotification(it: Boolean): Intent {
    putExtra("KEY_SHOW_ACCOUNT_SUCCESSFULLY_DELETED_NOTIFICATION", it)
    return this
}

fun Intent.getPushLinkUrl():String? {
    return getStringExtra("PUSH_LINK_URL")
}

fun Intent.putStoriesDeeplink(): Intent {
    // The stored value is the key string itself; only its presence matters, so getStoriesDeeplink
    // is non-null only after this call.
    putExtra("STORIES_DEEPLINK", "STORIES_DEEPLINK")
    return this
}

fun Intent.getRider(): Rider {
    // The non-null assertion throws if putRider was not called on this Intent.
    return getParcelableExtra("RIDER")!!
}

fun Intent.putStory(story: StoryPost): Intent {
    putExtra("KEY_STORY", story)
    return this
}

fun Intent.getSelectAddress(): SelectAddress? {
    return getParcelableExtra<SelectAddress>("SELECT_ADDRESS")
}

fun Intent.putTitle(title: String): Intent {
    putExtra("KEY_TITLE", title)
    return this
}


fun Intent.getShowAccountSuccessfullyDeletedNotification(): Boolean{
    return getBooleanExtra("KEY_SHOW_ACCOUNT_SUCCESSFULLY_DELETED_NOTIFICATION", false)
}

fun Intent.putTitleCityList(title: String): Intent {
    putExtra("KEY_TITLE_CITY_LIST", title)
    return this
}

fun Intent.getStoriesDeeplink(): String? {
    return getStringExtra("STORIES_DEEPLINK")
}

fun Intent.getStory(): StoryPost? {
    return getParcelableExtra("KEY_STORY")
}

fun Intent.getTitle(): String? {
    return getStringExtra("KEY_TITLE")
}

fun Intent.getStateFromBundle(): UIAddress? {
    // Reads the same "BUNDLE" extra that putBundle writes and turns it into a UIAddress with
    // getMapAddress; gives null when no bundle is present.
    return getBundleExtra("BUNDLE")?.getMapAddress()
}

fun Intent.getWizardType(): Int {
    // A missing extra reads as wizard type 1.
    return getIntExtra("WIZARD_TYPE", 1)
}

fun Intent.isDebug(): Boolean {
    return getBooleanExtra("IS_DEBUG", false)
}

fun Intent.isFromPush(): Boolean{
    return getBooleanExtra("KEY_FROM_PUSH",false)
}

fun Intent.isNeedShowActiveOrder(): Boolean{
    // Defaults to true, so an Intent without putNeedShowActiveOrder still shows the active order.
    return getBooleanExtra("NEED_SHOW_ACTIVE_ORDER", true)
}

fun Intent.isResultAlreadyHandled(): Boolean {
    return getBooleanExtra(IS_RESULT_ALREADY_HANDLED, false)
}

fun Intent.putAboutScreen(aboutScreen: AboutScreen) {
    putExtra("ABOUT_SCREEN", aboutScreen)
}

fun Intent.putAppShortcutId(appShortcutId: String): Intent {
    putExtra(KEY_APP_SHORTCUT_ID, appShortcutId)
    return this
}

fun Intent.putBundle(args: Bundle) {
    putExtra("BUNDLE", args)
}

private fun Intent.putCarClass(carClass: UiCarClass): Intent {
    // The "CAR_CLASS" key is read back by both getCarClass and getCarInfo, under different
    // declared types.
    putExtra("CAR_CLASS", carClass)
    return this
}

fun Intent.putCarInfoForKey(key: String, info: UiCarClass) {
    // The caller picks the key; getCarClassForKey reads it back with the same key.
    putExtra(key, info)
}

fun Intent.putCarClassForKey(key: String, info: DeliveryUICarClass) {
    putExtra(key, info)
}

fun Intent.putCurrencySymbol(currencySymbol: String): Intent {
    putExtra("CURRENCY_SYMBOL", currencySymbol)
    return this
}

fun Intent.putDebugUrlType(type: DebugUrlType) {
    putExtra("DEBUG_URL_TYPE", type)
}

fun Intent.putDescription(description: String): Intent {
    putExtra("KEY_DESCRIPTION", description)
    return this
}

fun Intent.putFavorite(favorite: Favorite?): Intent {
    putExtra("FAVORITE", favorite)
    return this
}

fun Intent.putWizardType(wizardType: Int): Intent {
    putExtra("WIZARD_TYPE", wizardType)
    return this
}

fun Intent.putScreen(screen: OpenMode): Intent {
    putExtra(KEY_SCREEN, screen)
    return this
}

fun Intent.getAboutScreen(): AboutScreen? {
    // The safe cast gives null when the extra is missing or has another type.
    return getSerializableExtra("ABOUT_SCREEN") as? AboutScreen
}

fun Intent.putFromAutocomplete(isFromAutocompleteScreen: Boolean): Intent {
    putExtra("KEY_FROM_AUTOCOMPLETE", isFromAutocompleteScreen)
    return this
}

fun Intent.getAppShortcutId(): String? {
    return getStringExtra(KEY_APP_SHORTCUT_ID)
}

fun Intent.putIncludeCashPaymentMethod(includeCashPaymentMethod: Boolean): Intent {
    putExtra("KEY_INCLUDE_CASH_PAYMENT_METHOD", includeCashPaymentMethod)
    return this
}

fun Intent.getBundle(): Bundle? {
    return getBundleExtra("BUNDLE")
}

fun Intent.putCityChangedByUser(cityChangedByUser: Boolean): Intent {
    putExtra("IS_CITY_CHANGED_BY_USER", cityChangedByUser)
    return this
}

fun Intent.getCarClass(): CarClass? {
    return getParcelableExtra("CAR_CLASS")
}

fun Intent.putDebug(it: Boolean): Intent {
    putExtra("IS_DEBUG", it)
    return this
}

fun Intent.getCarClassForKey(key: String): CarClass? {
    return getParcelableExtra(key)
}

fun Intent.putNeedShowActiveOrder(needShowActiveOrder: Boolean): Intent {
    putExtra("NEED_SHOW_ACTIVE_ORDER", needShowActiveOrder)
    return this
}

fun Intent.getCurrencySymbol(): String {
    // A missing symbol becomes an empty string, not null.
    return getStringExtra("CURRENCY_SYMBOL").orEmpty()
}

fun Intent.putLaunchType(type: String) {
    putExtra("LAUNCH_TYPE", type)
}

fun Intent.getDebugUrlType(): DebugUrlType {
    // The hard cast throws when the extra is missing, so putDebugUrlType must have been called
    // first.
    return getSerializableExtra("DEBUG_URL_TYPE") as DebugUrlType
}

fun Intent.putComment(comment: String?): Intent {
    putExtra("COMMENT_KEY", comment)
    return this
}

fun Intent.getCarInfo(): DeliveryUICarClass? {
    return getParcelableExtra("CAR_CLASS")
}

fun Intent.putOrderLaunchType(launchScreen: HistoryItem): Intent {
    putExtra("ORDER_LAUNCH_TYPE", launchScreen)
    return this
}

fun Intent.getDescription(): String? {
    return getStringExtra("KEY_DESCRIPTION")
}

fun Intent.putOrderOptionsScreen(aboutScreen: OrderOptionsScreen): Intent {
    putExtra("ORDER_OPTIONS_SCREEN", aboutScreen)
    return this
}

fun Intent.getFavorite(): Favorite? {
    return getParcelableExtra("FAVORITE")
}

fun Intent.putUiOrderOptions(orderOptions: UIOrderOptions): Intent {
    // Stored as a Gson JSON string rather than as a parcel; getUiOrderOptions parses it back with
    // the same key.
    putExtra("UI_ORDER_OPTIONS_LIST", Gson().toJson(orderOptions))
    return this
}

fun Intent.getFeedbackDeliveryId(): String? {
    return getStringExtra("FEEDBACK_DELIVERY_ID")
}

fun Intent.putOrderPrice(orderPrice: Int): Intent {
    putExtra("ORDER_PRICE", orderPrice)
    return this
}

fun Intent.getFeedbackId(): String? {
    return getStringExtra("FEEDBACK_ID")
}

fun Intent.putOrderRequest(order: AddressOrderRequest): Intent {
    // The safe cast stores null when the request is not Parcelable; getOrderRequest reads the same
    // key, since OrderRequest and AddressOrderRequest name the same class.
    putExtra("ORDER_REQUEST", order as? Parcelable)
    return this
}

fun Intent.getScreen(): OpenMode? {
    return getSerializableExtra(KEY_SCREEN) as? OpenMode
}

fun Intent.putOrderSystem(orderSystem: OrderSystem?): Intent {
    // A null orderSystem writes nothing. Only its string value is stored, and getOrderSystem maps
    // that string back to an OrderSystem.
    orderSystem?.let { putExtra(KEY_ORDER_SYSTEM, it.value) }
    return this
}

fun Intent.putOrderTime(date: Date?) {
    // A null date writes nothing. Otherwise the time is stored as epoch milliseconds in a Long.
    if (date != null) {
        putExtra("ORDER_TIME", date.time)
    }
}

/**
 * Falls back to "direct" when putLaunchType was never called.
 */
val Intent.launchType: String get() = getStringExtra("LAUNCH_TYPE") ?: "direct"

fun Intent.putOrderUid(orderUid: String): Intent {
    // getOrderUid reads this same short key, so the two must change together.
    putExtra("oouid", orderUid)
    return this
}

fun Intent.getOrderAction(): OrderAction? {
    return getSerializableExtra("KEY_ORDER_ACTION") as? OrderAction
}

fun Intent.putPaymentMethod(uiPaymentMethod: PaymentMethod2?): Intent {
    putExtra("KEY_PAYMENT_METHOD", uiPaymentMethod)
    return this
}

fun Intent.getComment(): String? {
    return getStringExtra("COMMENT_KEY")
}

fun Intent.putPaymentScreenSource(paymentScreenSource: PaymentScreenSource): Intent {
    putExtra("KEY_PAYMENT_SCREEN_SOURCE", paymentScreenSource)
    return this
}

fun Intent.getOrderLaunchType(): HistoryItem {
    // The non-null assertion throws when putOrderLaunchType was not called.
    return getParcelableExtra("ORDER_LAUNCH_TYPE")!!
}

fun Intent.putPaymentType(paymentType: String): Intent {
    putExtra("KEY_PAYMENT_TYPE", paymentType)
    return this
}

fun Intent.getOrderOptionsScreen(): OrderOptionsScreen? {
    return getSerializableExtra("ORDER_OPTIONS_SCREEN") as? OrderOptionsScreen
}

fun Intent.putPlaceAlias(placeElias: String): Intent {
    putExtra("KEY_PLACE_ALIAS", placeElias)
    return this
}

fun Intent.getUiOrderOptions(): UIOrderOptions {
    // Expects the JSON written by putUiOrderOptions under the same key. Gson rebuilds the object
    // by reflection into UIOrderOptions.
    return Gson().fromJson(getStringExtra("UI_ORDER_OPTIONS_LIST"), UIOrderOptions::class.java)
}

fun Intent.putProduct(product: String): Intent {
    putExtra("PRODUCT_TYPE", product)
    return this
}

fun Intent.getOrderPrice(): Int {
    // A missing price reads as 0, which cannot be told apart from a stored price of 0.
    return getIntExtra("ORDER_PRICE", 0)
}

fun Intent.putPromoId(promoId: String): Intent {
    putExtra("PROMO_ID", promoId)
    return this
}

fun Intent.getOrderRequest(): OrderRequest? {
    return getParcelableExtra("ORDER_REQUEST")
}

fun Intent.putPromocodeButtonEnabled(isPromocodeButtonEnabled: Boolean): Intent {
    putExtra("KEY_PROMOCODE_BUTTON", isPromocodeButtonEnabled)
    return this
}

fun Intent.getOrderSystem(): OrderSystem {
    // A missing key makes fromValue receive null; whenever fromValue returns null, the result
    // falls back to OrderSystem.RIDE, as for an Intent built without putOrderSystem.
    return OrderSystem.fromValue(getStringExtra(KEY_ORDER_SYSTEM)) ?: OrderSystem.RIDE
}

fun Intent.putResultAlreadyHandled(alreadyHandled: Boolean): Intent {
    putExtra(IS_RESULT_ALREADY_HANDLED, alreadyHandled)
    return this
}

fun Intent.getOrderUid(): String? {
    return getStringExtra("oouid")
}

fun Intent.putRider(rider: Rider): Intent {
    putExtra("RIDER", rider)
    return this
}

fun Intent.getPaymentType(): String? {
    return getStringExtra("KEY_PAYMENT_TYPE")
}

fun Intent.putSelectAddress(selectAddress: SelectAddress): Intent {
    putExtra("SELECT_ADDRESS", selectAddress)
    return this
}
