/*
 * Typed read and write helpers for Android Bundle arguments, each tying one literal string key to
 * one value type. A writer and its reader agree only through that key string, so renaming a key on
 * one side silently turns the other side's reads into defaults, nulls or exceptions. Most put
 * helpers wrap the write in apply and return the same Bundle so calls can be chained. On a missing
 * key the readers differ: some return null, some return a fixed default such as true or an empty
 * string, and some throw through !!.
 */
package app.intent

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import app.address.City
import app.address.OrderOptions as AddressOrderOptions
import app.address.OrderRequest
import app.address.PaymentMethod2
import app.auth.entercode.EnterCodeFragment
import app.auth.entercode.TermsOfUseFragment
import app.auth.forgotpassword.EnterPasswordFragment
import app.deleteaccount.DeleteAccountResult
import app.delivery.selection.DeliveryUICarClass
import app.holiday.HolidayTheme
import app.order.ui.Favorite
import app.order.ui.UiAdditionalService
import app.order.ui.UiCarClass
import app.order.ui.WizardItem
import app.order.ui2.Driver
import app.order.ui2.OrderDetails
import app.order.ui2.Vehicle
import app.ticket2.CommentConfig
import java.io.Serializable
import java.util.Date
import order2.UIOrderOptions as OrderOptions
import app.order4.OrderAction
import ua.com.renritra.view.SupportView
import ui.story.StoryPost

/**
 * Only DeliveryUICarClass and UiCarClass values are written; any other AddressOrderOptions subtype
 * falls through the when and nothing is stored. The function returns Unit, so it cannot be chained
 * like the apply-based helpers.
 */
fun Bundle.putInfo(key: String, info: AddressOrderOptions) {
    when (info) {
        is DeliveryUICarClass -> putParcelable(key, info)
        is UiCarClass -> putParcelable(key, info)
    }
}

fun Bundle.putComment(comment: String?) = apply {
    // A null or blank comment, for example "   ", leaves the bundle untouched, so an earlier value
    // under the same key stays in place.
    if (comment == null || comment.isBlank()) return@apply
    putString("COMMENT_KEY", comment)
}

fun Bundle.getDeeplinkUri(): Uri? {
    val uriString = getString("DEEPLINK_URI")
    // A missing key yields null. Otherwise the stored string goes through Uri.parse, mirroring
    // putDeeplinkUri, which stores uri.toString().
    return if (uriString == null) null else Uri.parse(uriString)
}

var Bundle.orderTime: Date?
    get() {
        // The -1 default marks absence, and any value not above zero reads back as null. This
        // means a Date at epoch 0 does not round-trip.
        val long = getLong("ORDER_TIME", -1)
        return if (long > 0) Date(long) else null
    }
    set(value) {
        // Assigning null does not remove a time that was stored earlier; it only skips the write.
        if (value == null) return
        putLong("ORDER_TIME", value.time)
    }

fun Bundle.getProductTypeOrNull(): String? = getString("PRODUCT_TYPE")

fun Bundle.putStory(story: StoryPost) = apply { putParcelable("KEY_STORY", story) }

/**
 * Reads the same key as getProductTypeOrNull, but returns "" instead of null when the key is
 * absent.
 */
val Bundle.productType: String
    get() = getString("PRODUCT_TYPE", "")

fun Bundle.putProductType(productType: String) = apply { putString("PRODUCT_TYPE", productType) }

fun Bundle.getThermsOfUseState(): TermsOfUseFragment.RegisterMode? = getParcelable("KEY_THERMS_OF_USE_STATE")

fun Bundle.putThermsOfUseState(state: TermsOfUseFragment.RegisterMode) = apply {
    putParcelable("KEY_THERMS_OF_USE_STATE", state)
}

val Bundle.promoId: String?
    get() = getString("PROMO_ID")

fun Bundle.putPromoId(promoId: String) = apply { putString("PROMO_ID", promoId) }

/**
 * The promoId property getter already compiles to getPromoId(Bundle) on the JVM, so this function
 * needs a different JVM name to avoid a signature clash.
 */
@JvmName("getPromoIdFunction")
fun Bundle.getPromoId(): String? = getString("PROMO_ID")

fun Bundle.getToken(): String? = getString("KEY_TOKEN")

fun Bundle.putToken(token: String) = apply { putString("KEY_TOKEN", token) }

val Bundle.provider: String?
    get() = getString("KEY_PROVIDER")

fun Bundle.putProvider(provider: String) = apply { putString("KEY_PROVIDER", provider) }

val Bundle.vehicle: Vehicle?
    get() = getParcelable("VEHICLE")

fun Bundle.putVehicle(vehicle: Vehicle) = apply { putParcelable("VEHICLE", vehicle) }

/**
 * Returns 0 when no rate was stored.
 */
val Bundle.rate: Int
    get() = getInt("RATE")

fun Bundle.getWizardItem(): WizardItem? = getParcelable("WIZARD_ITEM")

fun Bundle.putWizardItem(wizardItem: WizardItem) = apply { putParcelable("WIZARD_ITEM", wizardItem) }

val Bundle.selection: SupportView.ProblemStatus?
    get() = getParcelable("SELECTION")

val Bundle.story: StoryPost?
    get() = getParcelable("KEY_STORY")


val Bundle.fromPush: Boolean
    get() = getBoolean("KEY_FROM_PUSH")

/**
 * Defaults to true, so cash payment counts as included unless false was written explicitly.
 */
fun Bundle.getIncludeCashPaymentMethod(): Boolean = getBoolean("KEY_INCLUDE_CASH_PAYMENT_METHOD", true)

fun Bundle.getLoginCorporate(): Boolean = getBoolean("IS_LOGIN_CORPORATE")

fun Bundle.putLoginCorporate(value: Boolean) = apply { putBoolean("IS_LOGIN_CORPORATE", value) }

/**
 * Defaults to true when the key is absent, unlike the plain getBoolean readers nearby, which
 * default to false.
 */
val Bundle.needShowActiveOrder: Boolean
    get() = getBoolean("NEED_SHOW_ACTIVE_ORDER", true)

fun Bundle.putNeedShowActiveOrder(value: Boolean) = apply { putBoolean("NEED_SHOW_ACTIVE_ORDER", value) }

fun Bundle.getPromocodeButton(): Boolean = getBoolean("KEY_PROMOCODE_BUTTON", true)

val Bundle.returnFromActiveOrder: Boolean
    get() = getBoolean("KEY_RETURN_FROM_ACTIVE_ORDER")

fun Bundle.putReturnFromActiveOrder(value: Boolean) = apply {
    putBoolean("KEY_RETURN_FROM_ACTIVE_ORDER", value)
}

val Bundle.isSharedOrder: Boolean
    get() = getBoolean("KEY_IS_SHARED_ORDER")

fun Bundle.putSharedOrder(value: Boolean) = apply { putBoolean("KEY_IS_SHARED_ORDER", value) }

fun Bundle.getAdditionalService(): UiAdditionalService? = getParcelable("ADDITIONAL_SERVICE")

fun Bundle.putAdditionalService(uiAdditionalService: UiAdditionalService) {
    putParcelable("ADDITIONAL_SERVICE", uiAdditionalService)
}

fun Bundle.putDeeplinkUri(uri: Uri?) = apply {
    uri?.let { putString("DEEPLINK_URI", it.toString()) }
}

fun Bundle.putArmyDayEasterEgg(easterEgg: HolidayTheme.HomeEasterEgg.ImageEasterEgg) = apply {
    putSerializable("KEY_ARMY_DAY_EASTER_EGG", easterEgg)
}

/**
 * The safe cast returns null both when the key is missing and when the key holds some other
 * Serializable.
 */
fun Bundle.getArmyDayEasterEgg(): HolidayTheme.HomeEasterEgg.ImageEasterEgg? =
    getSerializable("KEY_ARMY_DAY_EASTER_EGG") as? HolidayTheme.HomeEasterEgg.ImageEasterEgg

fun Bundle.putRiderHasCompletedOrdersAsDriverState(state: DeleteAccountResult.Status.Done) =
    apply {
        putSerializable("KEY_RIDER_HAS_COMPLETED_ORDERS_AS_DRIVER_STATE", state)
    }

fun Bundle.getRiderHasCompletedOrdersAsDriverState(): DeleteAccountResult.Status.Done? =
    getSerializable("KEY_RIDER_HAS_COMPLETED_ORDERS_AS_DRIVER_STATE") as? DeleteAccountResult.Status.Done

@Suppress("UNCHECKED_CAST")
fun <T> Bundle.getParcelableValue(key: String): T = getParcelable<Parcelable>(key) as T

/**
 * Returns Unit rather than the Bundle, and a null value is stored as an explicit null entry.
 */
fun Bundle.putParcelableValue(key: String, value: Parcelable?) = putParcelable(key, value)

/**
 * Throws NullPointerException if nothing is stored under key, and ClassCastException if the stored
 * Parcelable is not an AddressOrderOptions. It expects a prior putInfo with a supported subtype.
 */
fun Bundle.getInfo(key: String): AddressOrderOptions = getParcelable<Parcelable>(key)!! as AddressOrderOptions

val Bundle.driver: Driver?
    get() = getParcelable("DRIVER")

fun Bundle.putDriver(driver: Driver) = apply { putParcelable("DRIVER", driver) }

fun Bundle.putCity(city: City) = apply { putParcelable("KEY_CITY", city) }
fun Bundle.getCity(): City? = getParcelable("KEY_CITY")

fun Bundle.getEnterCodeState(): EnterCodeFragment.EnterCodeState? = getParcelable("KEY_ENTER_CODE_STATE")

fun Bundle.putEnterCodeState(state: EnterCodeFragment.EnterCodeState) = apply {
    putParcelable("KEY_ENTER_CODE_STATE", state)
}

fun Bundle.getCityCallingCode(): String? = getString("CITY_CALLING_CODE")

fun Bundle.putCityCallingCode(callingCode: String) = apply { putString("CITY_CALLING_CODE", callingCode) }

val Bundle.enterPasswordState: EnterPasswordFragment.LoginMethod?
    get() = getParcelable("KEY_ENTER_PASSWORD_STATE")

fun Bundle.putEnterPasswordState(state: EnterPasswordFragment.LoginMethod) = apply {
    putParcelable("KEY_ENTER_PASSWORD_STATE", state)
}

/**
 * Throws if putAuthCode was not called first.
 */
fun Bundle.getAuthCode(): String = getString("AUTH_CODE")!!

fun Bundle.putAuthCode(code: String) = apply { putString("AUTH_CODE", code) }

val Bundle.favorite: Favorite?
    get() = getParcelable("FAVORITE")

fun Bundle.getComment(): String? = getString("COMMENT_KEY", null)

fun Bundle.putFeedbackDeliveryId(feedbackId: String) = apply { putString("FEEDBACK_DELIVERY_ID", feedbackId) }

/**
 * Returns 0 when putCommentMode was never called.
 */
fun Bundle.getCommentMode(): Int = getInt("COMMENT_MODE")

/**
 * Throws when the key is absent, whereas getFeedbackId on the same key returns "".
 */
val Bundle.feedbackId: String
    get() = getString("FEEDBACK_ID")!!

fun Bundle.putFeedbackId(feedbackId: String) = apply { putString("FEEDBACK_ID", feedbackId) }

/**
 * Renamed on the JVM because the feedbackId property getter has the same JVM signature.
 */
@JvmName("getFeedbackIdFunction")
fun Bundle.getFeedbackId(): String = getString("FEEDBACK_ID", "")

@Suppress("UNCHECKED_CAST")
fun <T : CommentConfig> Bundle.getInputData(): T = getSerializable("INPUT_DATA")!! as T

fun Bundle.putInputData(data: CommentConfig) = apply { putSerializable("INPUT_DATA", data) }

fun Bundle.putCommentMode(mode: Int) = apply { putInt("COMMENT_MODE", mode) }

val Bundle.authLogin: String
    get() = getString("AUTH_LOGIN")!!

fun Bundle.putAuthLogin(login: String) = apply { putString("AUTH_LOGIN", login) }

fun Bundle.putOrder(order: OrderDetails) = apply { putParcelable("ORDER", order) }

/**
 * A null favorite is written as an explicit null entry rather than being skipped.
 */
fun Bundle.putFavorite(favorite: Favorite?) = apply { putParcelable("FAVORITE", favorite) }

fun Bundle.putOrderUid(orderUid: String) = apply { putString("oouid", orderUid) }

fun Bundle.getOrder(): OrderDetails? = getParcelable("ORDER")

/**
 * Throws NullPointerException when putUiOrderOptionsList was not called first.
 */
fun Bundle.getUiOrderOptionsList(): OrderOptions = getParcelable("UI_ORDER_OPTIONS_LIST")!!

fun Bundle.putUiOrderOptionsList(orderOptions: OrderOptions) = apply {
    putParcelable("UI_ORDER_OPTIONS_LIST", orderOptions)
}

fun Bundle.getOrderAction(): OrderAction? = getSerializable("KEY_ORDER_ACTION") as? OrderAction

/**
 * Returns null for a missing key, but throws ClassCastException if the stored Parcelable is not an
 * OrderRequest.
 */
val Bundle.orderRequest: OrderRequest?
    get() = getParcelable<Parcelable>("ORDER_REQUEST") as OrderRequest?

fun Bundle.putOrderRequest(orderRequest: OrderRequest) = apply {
    // The safe cast yields null when the request does not implement Parcelable, and in that case a
    // null entry is stored under the key.
    putParcelable("ORDER_REQUEST", orderRequest as? Parcelable)
}

/**
 * Throws if putAuthPhoneNumber was not called first.
 */
fun Bundle.getAuthPhoneNumber(): String = getString("AUTH_PHONE_NUMBER")!!

fun Bundle.putAuthPhoneNumber(phone: String) = apply { putString("AUTH_PHONE_NUMBER", phone) }

val Bundle.orderUid: String?
    get() = getString("ORDER_UID")

fun Bundle.getPaymentMethod(): PaymentMethod2? = getParcelable("KEY_PAYMENT_METHOD")

fun Bundle.putPushLinkUrl(url: String) {
    putString("PUSH_LINK_URL", url)
}

/**
 * Returns the raw Serializable, so the caller must cast it to the expected source type.
 */
fun Bundle.getPaymentScreenSource(): Serializable? = getSerializable("KEY_PAYMENT_SCREEN_SOURCE")

fun Bundle.putRate(rate: Int) = apply { putInt("RATE", rate) }

/**
 * Renamed on the JVM for the same reason as getPromoIdFunction: the rate property getter compiles
 * to getRate(Bundle).
 */
@JvmName("getRateFunction")
fun Bundle.getRate(): Int = getInt("RATE")

/**
 * Accepts null and stores it explicitly, so the selection property and getSelection then return
 * null.
 */
fun Bundle.putSelection(status: SupportView.ProblemStatus?) = apply { putParcelable("SELECTION", status) }

/**
 * Renamed on the JVM because the selection property getter has the same JVM signature.
 */
@JvmName("getSelectionFunction")
fun Bundle.getSelection(): SupportView.ProblemStatus? = getParcelable("SELECTION")
