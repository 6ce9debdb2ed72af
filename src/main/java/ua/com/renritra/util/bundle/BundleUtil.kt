/*
 * Gives Bundle typed read and write accessors, so screens can pass arguments and saved state under
 * fixed string keys without repeating the key strings. Each value has a getter property that reads
 * one key and a setter that writes the same key. Most setters return the receiver so calls can be
 * chained, as in Bundle().setOrderUid(id).setRate(5). Getters ending in !! assume the value was
 * stored first and throw a NullPointerException otherwise, while plain getters fall back to null,
 * false or 0. A few keys are read by two accessors, so one setter feeds both.
 */
package ua.com.renritra.util.bundle

import android.os.Bundle
import com.google.android.gms.maps.model.LatLng
import java.util.Date
import ua.com.renritra.models.UIAdditionalService
import ua.com.renritra.models.UIAddress
import ua.com.renritra.models.UICarClass
import ua.com.renritra.models.UIFavorite
import app.order.ui.UIOrderRequest
import ua.com.renritra.models.UIPaymentMethod
import ua.com.renritra.models.UIRider
import ua.com.renritra.models.UIWizardItem
import ua.com.renritra.models.createorder.UIOrderOptions
import ua.com.renritra.models.orderdetails.UIOrderDetails
import ua.com.renritra.models.orderdetails.UIVehicle
import ua.com.renritra.models.orderdetails.UiDriver
import app.auth.entercode.EnterCodeFragment
import app.auth.entercode.TermsOfUseFragment
import ua.com.renritra.screen.input.behavior.InputData
import ua.com.renritra.view.SupportView

/**
 * An absent key reads as false, as with every getBoolean call here that passes no default.
 */
val Bundle.isRatingUnknown: Boolean
    get() = getBoolean("RATING_UNKNOWN")

fun Bundle.setRatingUnknown(ratingUnknown: Boolean): Bundle {
    putBoolean("RATING_UNKNOWN", ratingUnknown)
    return this
}

/**
 * Writes latitude and longitude under two separate keys. A null location leaves the bundle
 * untouched, and because nothing is returned this call cannot be chained.
 */
fun Bundle.putLocation(location: LatLng?) {
    if (location != null) {
        putDouble("MAP_LAT", location.latitude)
        putDouble("MAP_LNG", location.longitude)
    }
}

/**
 * Shares the ORDER_REQUEST key with orderRequest below; this form yields null instead of throwing
 * when nothing was stored.
 */
val Bundle.uiOrderRequest: UIOrderRequest?
    get() = getParcelable("ORDER_REQUEST")

/**
 * Passing null stores a null entry, after which this getter reads null and orderRequest throws.
 */
fun Bundle.setUiOrderRequest(request: UIOrderRequest?): Bundle {
    putParcelable("ORDER_REQUEST", request)
    return this
}

val Bundle.isStartRoutePoint: Boolean
    get() = getBoolean("IS_START_ROUTE_POINT", false)

fun Bundle.setIsStartRoutePoint(startRoutePoint: Boolean): Bundle {
    putBoolean("IS_START_ROUTE_POINT", startRoutePoint)
    return this
}

val Bundle.vehicle: UIVehicle?
    get() = getParcelable("VEHICLE")

fun Bundle.setVehicle(vehicle: UIVehicle): Bundle {
    putParcelable("VEHICLE", vehicle)
    return this
}

val Bundle.driver: UiDriver?
    get() = getParcelable("DRIVER")

fun Bundle.setDriver(driver: UiDriver): Bundle {
    putParcelable("DRIVER", driver)
    return this
}

val Bundle.orderRider: UIRider?
    get() = getParcelable("RIDER")

fun Bundle.setOrderRider(uiRider: UIRider?): Bundle {
    putParcelable("RIDER", uiRider)
    return this
}

/**
 * Throws a NullPointerException when setOrderUid was never called on this bundle; orderUidNullable
 * reads the same key without that risk.
 */
val Bundle.orderUid: String
    get() = getString("ORDER_UID")!!

fun Bundle.setOrderUid(orderUid: String): Bundle {
    putString("ORDER_UID", orderUid)
    return this
}

val Bundle.orderUidNullable: String?
    get() = getString("ORDER_UID")

val Bundle.paymentMethod: UIPaymentMethod?
    get() = getParcelable("PAYMENT_TYPE")

fun Bundle.setPaymentMethod(paymentMethod: UIPaymentMethod): Bundle {
    putParcelable("PAYMENT_TYPE", paymentMethod)
    return this
}

/**
 * Yields null when no comment was stored, which includes the case where setComment received null
 * or a blank value.
 */
val Bundle.comment: String?
    get() = getString("COMMENT_KEY", null)

// Blank comments are not stored
fun Bundle.setComment(comment: String?): Bundle {
    // Nothing is written for null or blank input, so a comment stored earlier in the same bundle
    // stays: setting "gate 3" and then "   " still reads back "gate 3".
    if (comment?.isNotBlank() == true) putString("COMMENT_KEY", comment)
    return this
}

/**
 * Reads 0 when no mode was set.
 */
val Bundle.commentMode: Int
    get() = getInt("COMMENT_MODE")

fun Bundle.setCommentMode(mode: Int): Bundle {
    putInt("COMMENT_MODE", mode)
    return this
}

/**
 * Fails with a NullPointerException if setCode was not called on this bundle first.
 */
val Bundle.code: String
    get() = getString("AUTH_CODE")!!

fun Bundle.setCode(code: String): Bundle {
    putString("AUTH_CODE", code)
    return this
}

val Bundle.login: String
    get() = getString("AUTH_LOGIN")!!

fun Bundle.setLogin(login: String): Bundle {
    putString("AUTH_LOGIN", login)
    return this
}

val Bundle.phoneNumber: String
    get() = getString("AUTH_PHONE_NUMBER")!!

fun Bundle.setPhoneNumber(phone: String): Bundle {
    putString("AUTH_PHONE_NUMBER", phone)
    return this
}

val Bundle.provider: String?
    get() = getString("KEY_PROVIDER")

fun Bundle.setProvider(provider: String): Bundle {
    putString("KEY_PROVIDER", provider)
    return this
}

val Bundle.token: String?
    get() = getString("KEY_TOKEN")

fun Bundle.setToken(token: String): Bundle {
    putString("KEY_TOKEN", token)
    return this
}

val Bundle.wizardItem: UIWizardItem?
    get() = getParcelable("WIZARD_ITEM")

fun Bundle.setWizardItem(wizardItem: UIWizardItem): Bundle {
    putParcelable("WIZARD_ITEM", wizardItem)
    return this
}

val Bundle.selection: SupportView.ProblemStatus?
    get() = getParcelable("SELECTION")

fun Bundle.setSelection(selection: SupportView.ProblemStatus?): Bundle {
    putParcelable("SELECTION", selection)
    return this
}

val Bundle.mapBehavior: Int
    get() = getInt("MAP_BEHAVIOR")

fun Bundle.setMapBehavior(mapBehavior: Int): Bundle {
    putInt("MAP_BEHAVIOR", mapBehavior)
    return this
}

/**
 * A non-null read, so putAddressQuery must have written the key first.
 */
val Bundle.addressQuery: String
    get() = getString("ADDRESS_QUERY")!!

fun Bundle.putAddressQuery(address: String): Bundle {
    putString("ADDRESS_QUERY", address)
    return this
}

val Bundle.availableBonuses: Int
    get() = getInt("AVAILABLE_BONUSES", 0)

fun Bundle.setAvailableBonuses(availableBonuses: Int): Bundle {
    putInt("AVAILABLE_BONUSES", availableBonuses)
    return this
}

val Bundle.promoId: String?
    get() = getString("PROMO_ID")

fun Bundle.setPromoId(promoId: String): Bundle {
    putString("PROMO_ID", promoId)
    return this
}

val Bundle.isReturnFromActiveOrder: Boolean
    get() = getBoolean("KEY_RETURN_FROM_ACTIVE_ORDER")

fun Bundle.setIsReturnFromActiveOrder(returnFromActiveOrder: Boolean): Bundle {
    putBoolean("KEY_RETURN_FROM_ACTIVE_ORDER", returnFromActiveOrder)
    return this
}

/**
 * Unlike the other flags, an absent key reads as true, so the active order is shown unless a
 * caller explicitly stores false.
 */
val Bundle.isNeedShowActiveOrder: Boolean
    get() = getBoolean("NEED_SHOW_ACTIVE_ORDER", true)

fun Bundle.setNeedShowActiveOrder(needShowActiveOrder: Boolean): Bundle {
    putBoolean("NEED_SHOW_ACTIVE_ORDER", needShowActiveOrder)
    return this
}

val Bundle.uiAddress: UIAddress?
    get() = getParcelable("MAP_ADDRESS")

fun Bundle.setUiAddress(uiAddress: UIAddress): Bundle {
    putParcelable("MAP_ADDRESS", uiAddress)
    return this
}

/**
 * Reads 0 when no version was stored.
 */
val Bundle.appComponentVersion: Long
    get() = getLong("APP_COMPONENT_VERSION", 0)

fun Bundle.setAppComponentVersion(version: Long): Bundle {
    putLong("APP_COMPONENT_VERSION", version)
    return this
}

val Bundle.orderPrice
    get() = getInt("ORDER_PRICE")

fun Bundle.setOrderPrice(price: Int): Bundle {
    putInt("ORDER_PRICE", price)
    return this
}

val Bundle.rate
    get() = getInt("RATE")

fun Bundle.setRate(rate: Int): Bundle {
    putInt("RATE", rate)
    return this
}

val Bundle.feedbackId
    get() = getString("FEEDBACK_ID")!!

fun Bundle.setFeedbackId(feedbackId: String): Bundle {
    putString("FEEDBACK_ID", feedbackId)
    return this
}

val Bundle.additionalService
    get() = getParcelable<UIAdditionalService>("ADDITIONAL_SERVICE")

/**
 * Returns nothing, so unlike most setters here it cannot be chained.
 */
fun Bundle.setAdditionalService(uiAdditionalService: UIAdditionalService) {
    putParcelable("ADDITIONAL_SERVICE", uiAdditionalService)
}

val Bundle.avatarUrl
    get() = getString("AVATAR_URL")

fun Bundle.setAvatarUrl(avatarUrl: String?): Bundle {
    putString("AVATAR_URL", avatarUrl)
    return this
}

val Bundle.favorite: UIFavorite?
    get() = getParcelable("FAVORITE")

fun Bundle.setFavorite(favorite: UIFavorite?): Bundle {
    putParcelable("FAVORITE", favorite)
    return this
}

/**
 * An absent key reads as 0.
 */
val Bundle.cancellationFare: Int?
    get() = getInt("KEY_CANCELLATION_FARE")

fun Bundle.setCancellationFare(cancellationFare: Int): Bundle {
    putInt("KEY_CANCELLATION_FARE", cancellationFare)
    return this
}

val Bundle.isInvalidAddress: Boolean
    get() = getBoolean("IS_INVALID_ADDRESS", false)

fun Bundle.setIsInvalidAddress(invalidAddress: Boolean): Bundle {
    putBoolean("IS_INVALID_ADDRESS", invalidAddress)
    return this
}

/**
 * The caller chooses the key, so one bundle can hold several car classes; reading a key that was
 * never set throws a NullPointerException.
 */
fun Bundle.getCarClass(key: String): UICarClass {
    return getParcelable<UICarClass>(key)!!
}

fun Bundle.setCarClass(key: String, info: UICarClass) {
    putParcelable(key, info)
}

val Bundle.isCityChangedByUser: Boolean
    get() = getBoolean("IS_CITY_CHANGED_BY_USER", false)

fun Bundle.setIsCityChangedByUser(b: Boolean): Bundle {
    putBoolean("IS_CITY_CHANGED_BY_USER", b)
    return this
}

/**
 * A non-null read, so setOrderOptions must have been called first.
 */
val Bundle.orderOptions: UIOrderOptions
    get() = getParcelable("UI_ORDER_OPTIONS_LIST")!!

fun Bundle.setOrderOptions(orderOptions: UIOrderOptions): Bundle {
    putParcelable("UI_ORDER_OPTIONS_LIST", orderOptions)
    return this
}

val Bundle.isLoginCorporate: Boolean
    get() = getBoolean("IS_LOGIN_CORPORATE")

fun Bundle.setLoginCorporate(isCorporateLogin: Boolean): Bundle {
    putBoolean("IS_LOGIN_CORPORATE", isCorporateLogin)
    return this
}

/**
 * Falls back to an empty string, not null, when no product type was stored.
 */
val Bundle.productType: String
    get() = getString("PRODUCT_TYPE", "")

fun Bundle.setProductType(productType: String): Bundle {
    putString("PRODUCT_TYPE", productType)
    return this
}

val Bundle.enterCodeState: EnterCodeFragment.EnterCodeState?
    get() = getParcelable<EnterCodeFragment.EnterCodeState>("KEY_ENTER_CODE_STATE")

fun Bundle.setEnterCodeState(state: EnterCodeFragment.EnterCodeState): Bundle {
    putParcelable("KEY_ENTER_CODE_STATE", state)
    return this
}

val Bundle.thermsOfUseState: TermsOfUseFragment.RegisterMode?
    get() = getParcelable<TermsOfUseFragment.RegisterMode>("KEY_THERMS_OF_USE_STATE")

fun Bundle.setThermsOfUseState(state: TermsOfUseFragment.RegisterMode): Bundle {
    putParcelable("KEY_THERMS_OF_USE_STATE", state)
    return this
}

val Bundle.order: UIOrderDetails?
    get() = getParcelable("ORDER")

fun Bundle.setOrder(order: UIOrderDetails): Bundle {
    putParcelable("ORDER", order)
    return this
}

/**
 * Writes under its own key, separate from ORDER_UID, so orderUid and orderUidNullable do not see
 * this value.
 */
fun Bundle.setOrderDeeplinkUid(orderUid: String): Bundle {
    putString("oouid", orderUid)
    return this
}

/**
 * The date is stored as epoch milliseconds. The -1 default and the positive-only filter turn both
 * an absent key and any time at or before the epoch into null: a stored 0 reads back as null,
 * while 1000 becomes a Date one second after the epoch.
 */
val Bundle.orderDate: Date?
    get() = getLong("ORDER_TIME", -1L).takeIf { it > 0 }?.let { Date(it) }

/**
 * A null date writes nothing and keeps any ORDER_TIME stored earlier.
 */
fun Bundle.setOrderDate(orderDate: Date?) {
    if (orderDate != null) putLong("ORDER_TIME", orderDate.time)
}

/**
 * Reads the same key as uiOrderRequest but throws when the value is missing. setOrderRequest and
 * setUiOrderRequest write the same slot, so either setter feeds both getters.
 */
val Bundle.orderRequest: UIOrderRequest
    get() = getParcelable("ORDER_REQUEST")!!

fun Bundle.setOrderRequest(orderRequest: UIOrderRequest): Bundle {
    putParcelable("ORDER_REQUEST", orderRequest)
    return this
}

/**
 * Because T is erased, the cast is only checked against InputData inside this function. Asking for
 * the wrong subtype therefore fails with a ClassCastException where the caller uses the result,
 * and a missing value throws a NullPointerException.
 */
@Suppress("UNCHECKED_CAST")
fun <T : InputData> Bundle.getInputData(): T {
    return getSerializable("INPUT_DATA")!! as T
}

/**
 * The value is stored with putSerializable, so every InputData passed here is Serializable.
 */
fun Bundle.setInputData(data: InputData): Bundle {
    putSerializable("INPUT_DATA", data)
    return this
}

/**
 * Returns nothing, so it cannot be chained like most setters.
 */
fun Bundle.setPushLinkUrl(url: String) {
    putString("PUSH_LINK_URL", url)
}
