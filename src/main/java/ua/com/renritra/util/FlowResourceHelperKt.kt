/*
 * Maps order, payment, address and car-class data to the drawable, dimension and string resources
 * shown on the active-order, address-picker, history and product screens. Most functions are
 * stateless lookups: a `when` on a status, alias, type or code string picks a resource id, and
 * unmatched values fall back to an empty string, a blank resource, a transparent color or the raw
 * input. Public functions are built from private helpers in the same file. Status titles reuse
 * getOrderFeedTime and the planned-trip headers. Car-class descriptions dispatch to per-class
 * helpers. Destination texts prepend the inline arrow icon built by getTextArrowSpan. No state is
 * kept between calls.
 */
package ua.com.renritra.util

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan

import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import java.util.Date

import ua.com.renritra.R
import ua.com.renritra.data.util.model.extractRoutePoints
import ua.com.renritra.domain.models.FavoriteAddress
import ua.com.renritra.domain.models.order.active.ActiveOrder
import ua.com.renritra.domain.models.order.archive.ArchiveMessageType
import ua.com.renritra.domain.models.order.cancel.UserOrderCancelReason
import ua.com.renritra.domain.models.order.history.HistoryOrder
import ua.com.renritra.domain.util.CommentType
import app.util.formatFullAddress
import ua.com.renritra.domain.util.isCancelledDueToPaymentFailure
import ua.com.renritra.domain.util.isCancelledDueToPoolMatcher
import ua.com.renritra.domain.util.isIdleActive
import ua.com.renritra.domain.util.isPoolCarClass
import ua.com.renritra.domain.util.isTimeoutExpired
import ua.com.renritra.models.UIActiveOrder
import ua.com.renritra.models.UIAddress
import ua.com.renritra.models.UICarClass
import ua.com.renritra.models.UIFavorite
import ua.com.renritra.uicomponents.util.view.getDimens

/**
 * Preorders get the blue clock icon and immediate orders the plain one.
 */
@DrawableRes
fun getOrderTimeIconResId(preorder: Boolean) =
        if (preorder) R.drawable.ic_time_blue else R.drawable.ic_time


/**
 * Both sides are lowercased, so the match ignores case: "Cash", "cash" and "CASH" all give
 * ic_cash. Unmatched types return a transparent color resource instead of a drawable, so callers
 * still receive a usable id.
 */
@DrawableRes
fun getPaymentTypeIconResId(paymentType: String, cardType: String?) =
        when {
            paymentType.lowercase() == "CASH".lowercase() -> R.drawable.ic_cash
            // Card payments defer to getCardIconRes, passing the dark card icon as the fallback
            // for brands other than Visa and Mastercard.
            paymentType.lowercase() == "CARD".lowercase() -> getCardIconRes(cardType, R.drawable.ic_card_dark)
            paymentType.lowercase() == "CORPORATEWALLET".lowercase() -> R.drawable.ic_wallet
            paymentType.lowercase() == "GOOGLE".lowercase() -> R.drawable.ic_google_pay
            paymentType.lowercase() == "APPLE".lowercase() -> R.drawable.ic_apple_pay
            else -> android.R.color.transparent
        }

/**
 * Same case-insensitive matching as getPaymentTypeIconResId, but with the multi-details icon set.
 * "APPLE" has no branch here, so it falls to the transparent resource.
 */
@DrawableRes
fun getMultiDetailsPaymentTypeIconResId(paymentType: String, cardType: String?) =
        when {
            paymentType.lowercase() == "CASH".lowercase() -> R.drawable.ic_cash_order
            paymentType.lowercase() == "CARD".lowercase() -> getCardIconRes(cardType, R.drawable.ic_new_flow_card)
            paymentType.lowercase() == "CORPORATEWALLET".lowercase() -> R.drawable.ic_new_flow_corp
            paymentType.lowercase() == "GOOGLE".lowercase() -> R.drawable.ic_google_pay
            else -> android.R.color.transparent
        }

/**
 * The card type is uppercased before matching, so "visa" and "Visa" both give the Visa icon. A
 * null card type or an unknown brand returns the caller's default.
 */
private fun getCardIconRes(cardType: String?, @DrawableRes default: Int): Int =
        when (cardType?.uppercase()) {
            "VISA" -> R.drawable.ic_visa_white
            "MASTERCARD" -> R.drawable.ic_master_card_white
            else -> default
        }

/**
 * Picks the brand from the first digit only, for example "4111…" gives the Visa icon and "5500…"
 * the Mastercard icon. An empty string or any other leading character gives the dark card icon.
 */
fun getCardTypeIconByNumber(cardNumber: String): Int =
        when {
            cardNumber.startsWith("4") -> R.drawable.ic_visa_white
            cardNumber.startsWith("5") -> R.drawable.ic_master_card_white
            else -> R.drawable.ic_card_dark
        }

/**
 * Resolves a display label with the same case-insensitive type matching as the icon functions.
 * Card payments use the card description. Unknown types give the custom_empty string.
 */
fun getPaymentTypeString(context: Context, paymentType: String, description: String?) =
        when {
            paymentType.lowercase() == "CASH".lowercase() -> context.getString(R.string.orders_cash)
            paymentType.lowercase() == "CARD".lowercase() -> getCardDescription(context, description)
            paymentType.lowercase() == "CORPORATEWALLET".lowercase() -> context.getString(R.string.orders_corp)
            paymentType.lowercase() == "GOOGLE".lowercase() -> context.getString(R.string.custom_google_pay)
            paymentType.lowercase() == "APPLE".lowercase() -> context.getString(R.string.custom_apple_pay)
            else -> context.getString(R.string.custom_empty)
        }

private fun getCardDescription(context: Context, description: String?) =
        when {
            description != null && (description.matches(Regex("")) || description.matches(Regex(""))) ->
                "\u2022\u2022" + description.takeLast(4)

            // A null or empty description falls back to the generic card label. Any other text not
            // caught above is shown unchanged.
            description.isNullOrEmpty() -> context.getString(R.string.orders_card)

            else -> description
        }


/**
 * Needs a non-empty receiver, because this[0] throws on an empty string. Only the first character
 * changes, for example "Today at 10:00" becomes "today at 10:00".
 */
fun String.firstToLowerCase(): String = this[0].lowercaseChar() + substring(1)


/**
 * Alias comparison is exact and case-sensitive, so "Home" does not count as home.
 */
fun FavoriteAddress.isHome(): Boolean = placeAlias == "home"

fun FavoriteAddress.isWork(): Boolean = placeAlias == "work"

/**
 * Work is checked before home. Any other alias shows the address's own name.
 */
fun FavoriteAddress.getAdapterTitle(context: Context) =
        when {
            isWork() -> context.getStringL(R.string.fav_addresses_work)
            isHome() -> context.getStringL(R.string.fav_addresses_home)
            else -> name
        }

/**
 * The branch order sets priority. A GPS-pinned address shows its full address over the pin label.
 * Work and home aliases beat a plain favorite. A favorite shows its name over its full address. A
 * Google-sourced address shows its additional info. Everything else goes through
 * splitNameAndDescription.
 */
fun UIAddress.getAdapterItemTitleAndDescription(context: Context): Pair<String, String> =
        if (isGpsFixed()) {
            Pair(fullAddress, context.getStringL(R.string.pin_location))

        } else if (isWork()) {
            Pair(context.getStringL(R.string.fav_addresses_work), fullAddress)

        } else if (isHome()) {
            Pair(context.getStringL(R.string.fav_addresses_home), fullAddress)

        } else if (favorite) {
            Pair(name, fullAddress)

        } else if (googleData?.additionalInfo != null) {
            Pair(name, googleData.additionalInfo)

        } else {
            splitNameAndDescription(name)
        }

private fun UIAddress.hasAddressText(): Boolean = address.isNotEmpty() && !charArrayOf().contains(address.last())

/**
 * A GPS-fixed address is recognised only by its icon resource, not by any coordinate data.
 */
fun UIAddress.isGpsFixed(): Boolean = iconResId == R.drawable.ic_gps_fixed

// Splits the text at the separator characters into a name and a description part
private fun splitNameAndDescription(text: String): Pair<String, String> {
    val lastIndexOfFirstComma = text.lastIndexOfAny(charArrayOf())
    val lastIndexOfLastComma = text.lastIndexOfAny(charArrayOf())

    // Both indices must exist, the first must be at least 1 and the second must come after it;
    // otherwise the whole text is used as both title and description. For example, with indices 5
    // and 10, the name is text[0,5) trimmed plus everything after index 10, and the description is
    // text[6,10).
    return if (lastIndexOfFirstComma >= 1 && lastIndexOfLastComma > lastIndexOfFirstComma) {
        val name = text.substring(0, lastIndexOfFirstComma).trim() + text.substring(lastIndexOfLastComma + 1)
        val description = text.substring(lastIndexOfFirstComma + 1, lastIndexOfLastComma)
        Pair(name, description)

    } else {
        Pair(text, text)
    }
}

/**
 * A plain address is one that is not a favorite and passes hasAddressText.
 */
fun UIAddress.isSimpleAddress(): Boolean = !favorite && hasAddressText()

/**
 * Matching is case-insensitive, and "unknown" is shown with the same label as "standard".
 * Unmatched levels give an empty string rather than the raw value.
 */
fun String.toLocalisedComfortLevel(context: Context): String =
        when (this.lowercase()) {
            "standard", "unknown" -> context.getStringL(R.string.product_standart)
            "premium" -> context.getStringL(R.string.product_comfort)
            "business" -> context.getStringL(R.string.product_business)
            else -> ""
        }

/**
 * Builds a one-character string whose single space is covered by an ImageSpan of the arrow icon,
 * so it can be appended in front of text like an inline glyph.
 */
private fun getTextArrowSpan(context: Context, darkTheme: Boolean = false) = SpannableString(" ").apply {
    val icon = ContextCompat.getDrawable(context, if (darkTheme) R.drawable.ic_text_arrow_dark else R.drawable.ic_text_arrow)
    val size = context.getDimens(R.dimen.pre_double_dimen)
    // The icon is made square, with both sides equal to the pre_double_dimen size, so it lines up
    // with the surrounding text.
    icon?.setBounds(0, 0, size, size)
    setSpan(icon?.let { ImageSpan(it, ImageSpan.ALIGN_BASELINE) }, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/**
 * active order screen
 */

@DimenRes
private fun ActiveOrder.getDriverPeekHeight() = if (driver?.hasProcessingOrders == true) {
    // A driver who still has processing orders needs a different peek height. A null driver or a
    // null flag uses the standard driver height.
    R.dimen.active_order_peek_height_driver_processing
} else {
    R.dimen.active_order_peek_height_driver
}

/**
 * Picks the bottom-sheet peek height from the order status and resolves it to pixels. A null
 * active order gives a null status, which, like any unknown status, falls to the search height.
 * Canceled orders get their height from getErrorPeekHeight.
 */
fun UIActiveOrder.getActiveOrderHeight(context: Context) =
        context.getDimens(when (activeOrder?.status) {
            "accepted" -> activeOrder.getDriverPeekHeight()
            "canceled" -> activeOrder.getErrorPeekHeight()
            "arrived" -> R.dimen.active_order_peek_height_driver
            "running" -> R.dimen.active_order_peek_height_running
            else -> R.dimen.active_order_peek_height_search
        })

/**
 * Only "waiting_for_processing" orders get a planned-trip header, and pool orders use the pool
 * variant with its own threshold. Every other status shows the generic finding-car text.
 */
fun getLookingCarActiveOrderStatusTitle(context: Context, activeOrder: ActiveOrder): String =
        if (activeOrder.status == "waiting_for_processing") {
            if (activeOrder.isPoolCarClass()) {
                getActiveOrderPlannedTripHeaderPool(context, activeOrder)
            } else {
                getActiveOrderPlannedTripHeader(context, activeOrder)
            }
        } else {
            context.getStringL(R.string.orders_registry_finding_car)
        }

/**
 * Formats the accepted-title template with the driver name and the order feed time, in that order.
 */
private fun getAcceptedTitle(order: ActiveOrder, context: Context, driverName: String) =
        context.getStringL(R.string.active_order_accepted_title_android, driverName,
                getOrderFeedTime(context, order))

/**
 * With estimates present, shows the arrival time computed by UiDateUtil from rideEstimatedTime.
 * Without estimates, it falls back to the running title.
 */
fun ActiveOrder.getArrivedTimeStr(context: Context): String =
        estimates?.let {
            context.getStringL(
                    R.string.active_order_arriving_time,
                    UiDateUtil.getArrivingTime(it.rideEstimatedTime))
        } ?: context.getStringL(R.string.active_order_running_title)


/**
 * Both "client_insufficient_funds" and "invalid_payment" are refined by the separate
 * invalidPaymentReason field. "timeout_expired" gives text only for pool orders. Unknown or null
 * reasons give the custom_empty string.
 */
fun getCanceledOrderStatusTitle(context: Context, activeOrder: ActiveOrder): String =
        when (activeOrder.cancelReason) {
            "driver" -> context.getStringL(R.string.orders_registry_cancelled_driver)
            "client" -> context.getStringL(R.string.orders_registry_cancelled_rider)
            "dispatcher" -> context.getStringL(R.string.orders_registry_cancelled_dispatcher)
            "admin" -> context.getStringL(R.string.orders_registry_cancelled_admin)
            "regulations_violation" -> context.getStringL(R.string.orders_registry_cancelled_violation_rules)
            "client_insufficient_funds",
            "invalid_payment" -> getTitleByInvalidPaymentReason(context, activeOrder.invalidPaymentReason)
            "pool_matcher" -> context.getStringL(R.string.orders_registry_cancelled_pool_matcher)
            "timeout_expired" -> activeOrder.getPoolTimeoutTitle(context)
            else -> context.getString(R.string.custom_empty)
        }

/**
 * Non-pool orders get an empty title for a timeout cancellation.
 */
private fun ActiveOrder.getPoolTimeoutTitle(context: Context) = if (isPoolCarClass()) {
    context.getStringL(R.string.orders_registry_cancelled_pool_timeout_expired)
} else {
    ""
}

/**
 * A null or unrecognised payment reason gives the generic card-error text, so a payment
 * cancellation always has some title.
 */
fun getTitleByInvalidPaymentReason(context: Context, invalidPaymentReason: String?): String =
        when (invalidPaymentReason) {
            "invalid_payment" -> context.getStringL(R.string.orders_registry_failed_card_payment)
            "insufficient_funds" -> context.getStringL(R.string.orders_registry_not_enough_funds_one_line)
            "declined_to_card_issuer" -> context.getStringL(R.string.orders_registry_bank_failure)
            "exceed_withdrawal_frequency" -> context.getStringL(R.string.orders_registry_failed_limit)
            "expired_card" -> context.getStringL(R.string.orders_registry_card_expired)
            "invalid_card" -> context.getStringL(R.string.orders_registry_wrong_card_number)
            "invalid_cvv2" -> context.getStringL(R.string.error_wrong_cvv)
            else -> context.getStringL(R.string.orders_registry_card_error)
        }

/**
 * Maps each comment preset to its hint string. Any other CommentType value gives the custom_empty
 * resource.
 */
@StringRes
fun CommentType.convertCommentHint() = when (this) {
    CommentType.COMMENT_NEED_RENTING -> R.string.orders_need_renting
    CommentType.COMMENT_WAIT_NEAR -> R.string.orders_waiting_near
    CommentType.COMMENT_ARRIVAL_FROM -> R.string.orders_arrival_from
    CommentType.COMMENT_NOT_CALL -> R.string.orders_not_call
    else -> R.string.custom_empty
}

/**
 * Only "with_sign" and "animal" ask the rider for extra input. Other services get an empty hint.
 */
fun getAdditionalServiceHintText(context: Context, additionalServicesUID: String) = when (additionalServicesUID) {
    "with_sign" -> context.getStringL(R.string.orders_name_on_sign)
    "animal" -> context.getStringL(R.string.orders_what_animal)
    else -> context.getString(R.string.custom_empty)
}

/**
 * The resource id is passed through takeIf/let, so the declared result is a nullable String.
 * Unknown service ids resolve the custom_empty resource.
 */
fun getAdditionalServiceName(context: Context, additionalServiceUid: String) = when (additionalServiceUid) {
    "courier_delivery" -> R.string.orders_courier
    "animal" -> R.string.orders_animal
    "english_speaker" -> R.string.orders_english_speaker
    "with_sign" -> R.string.orders_meet_with_sign
    "silence" -> R.string.orders_unspeakable_driver
    "conditioner" -> R.string.orders_conditioner
    "non_smoker" -> R.string.orders_no_smoke
    "baggage" -> R.string.orders_luggage
    else -> R.string.custom_empty
}.takeIf { it != 0 }?.let { context.getStringL(it) }

/**
 * Returns 0 when no status icon applies. The idle check runs first, so an idle order never shows
 * the arrived icon.
 */
fun ActiveOrder.getActiveOrderStatusIcon(): Int =
        when {
            isIdleActive() -> R.drawable.ic_timer
            status == "arrived" -> R.drawable.ic_driver_arrived
            else -> 0
        }

/**
 * A driver's hearing-related disability overrides every status subtitle. A running order shows the
 * arrow and destination from getLastAddressOrByCity. Statuses without a branch give an empty text.
 */
fun ActiveOrder.getActiveOrderDriverDescription(context: Context): CharSequence =
        when {
            driver?.disabilityType == "deaf" -> context.getStringL(R.string.active_order_special_needs_description_deaf)
            driver?.disabilityType == "hard_hearing" -> context.getStringL(R.string.active_order_special_needs_description_hard_hearing)
            isIdleActive() -> context.getStringL(R.string.active_order_idle_subtitle)
            status == "accepted" -> context.getStringL(R.string.active_order_accepted_subtitle)
            status == "arrived" -> context.getStringL(R.string.active_order_arrived_subtitle)
            status == "running" -> getLastAddressOrByCity(context)
            else -> ""
        }

/**
 * With more than one route point, the last point's full address is the destination. A single-point
 * order is shown with the orders_city text instead. The arrow span is added in both cases.
 */
fun ActiveOrder.getLastAddressOrByCity(context: Context, darkIcon: Boolean = false): CharSequence {
    val points = extractRoutePoints()
    return SpannableStringBuilder().apply {
        append(getTextArrowSpan(context, darkIcon))
        append(if (points.size > 1) points.last().formatFullAddress() else context.getStringL(R.string.orders_city))
    }
}

/**
 * Both a null name and an empty name fall back to the default driver label.
 */
private fun getDriverNameOrDefault(activeOrder: ActiveOrder, context: Context): String {
    val name = activeOrder.driver?.name
    return if (name.isNullOrEmpty()) context.getStringL(R.string.active_order_default_name) else name
}

/**
 * Uses the same status order as getActiveOrderDriverTitleGateway but with the Android-specific
 * templates. The accepted template also takes the order feed time.
 */
fun ActiveOrder.getActiveOrderDriverTitle(context: Context): String {
    val driverNameTitle = getDriverNameOrDefault(this, context)
    return when {
        isIdleActive() -> context.getStringL(R.string.active_order_idle_title_android, driverNameTitle)
        status == "accepted" -> context.getStringL(R.string.active_order_accepted_title_android, driverNameTitle, getOrderFeedTime(context, this))
        status == "arrived" -> context.getStringL(R.string.active_order_arrived_title_android, driverNameTitle)
        status == "running" -> context.getStringL(R.string.active_order_running_title)
        else -> ""
    }
}

/**
 * Differs from getActiveOrderDriverTitle: idle uses the no-icon title, arrived uses the generic
 * status label, and running shows the arrival time from getArrivedTimeStr.
 */
fun ActiveOrder.getActiveOrderDriverTitleGateway(context: Context): String {
    val driverNameTitle = getDriverNameOrDefault(this, context)
    return when {
        isIdleActive() -> context.getStringL(R.string.active_order_idle_title_no_icon)
        status == "accepted" -> getAcceptedTitle(this, context, driverNameTitle)
        status == "arrived" -> context.getStringL(R.string.order_status_arrived)
        status == "running" -> getArrivedTimeStr(context)
        else -> ""
    }
}

/**
 * car class
 */
fun getCarClass(context: Context, activeOrder: ActiveOrder): String =
        getCarClassNameString(context, activeOrder.parameters.carType, null)

/**
 * For example, a "manual" gear type gives the driver product label followed by the
 * manual-transmission name in parentheses. An unknown gear type leaves the parentheses holding the
 * custom_empty text.
 */
private fun getDriverProductTitle(context: Context, driverGearType: String?) =
        if (driverGearType != null) {
            "${context.getStringL(R.string.product_driver)} (${getDriverGearTypeNameString(context, driverGearType)})"
        } else {
            context.getStringL(R.string.product_driver)
        }

/**
 * Matching is case-insensitive. The gear type is used only by the "driver" class, where null gives
 * the bare product label. Unknown classes return the raw type string unchanged.
 */
fun getCarClassNameString(context: Context, carClassType: String, driverGearType: String? = null): String =
        when (carClassType.lowercase()) {
            "econom" -> context.getStringL(R.string.product_econom)
            "business" -> context.getStringL(R.string.product_business)
            "premium" -> context.getStringL(R.string.product_comfort)
            "standard" -> context.getStringL(R.string.product_standart)
            "wheelchairaccessible" -> context.getStringL(R.string.product_social)
            "minivan" -> context.getStringL(R.string.product_minibus)
            "delivery" -> context.getStringL(R.string.product_delivery)
            "green" -> context.getStringL(R.string.product_green)
            "kids" -> context.getStringL(R.string.product_kids)
            "wagon" -> context.getStringL(R.string.product_universal)
            "driver" -> getDriverProductTitle(context, driverGearType)
            "pool" -> context.getStringL(R.string.product_pool)
            "covidprotected" -> context.getStringL(R.string.product_covid_free)
            else -> carClassType
        }

/**
 * favorite addresses
 */
@DrawableRes
fun getIconForAddress(favoriteAddress: FavoriteAddress): Int = getIconForAddress(favoriteAddress.placeAlias)

/**
 * The alias must match exactly. The "_unspecified" variants get the circled placeholder icons, and
 * every other alias gets the generic favourite icon.
 */
@DrawableRes
fun getIconForAddress(placeAlias: String): Int = when(placeAlias) {
    "home" -> R.drawable.ic_home
    "work" -> R.drawable.ic_work
    "home_unspecified" -> R.drawable.ic_home_circle_green
    "work_unspecified" -> R.drawable.ic_work_circle_blue
    else -> R.drawable.ic_favourite_dark
}

/**
 * Delegates to the alias-based overload, like the FavoriteAddress version, so both model types
 * share one icon mapping.
 */
@DrawableRes
fun getIconForAddress(favoriteAddress: UIFavorite): Int = getIconForAddress(favoriteAddress.placeAlias)

/**
 * content from order estimations
 */

fun getActiveOrderPrice(activeOrder: ActiveOrder, currencySymbol: String): String {
    // The discount is subtracted only when both discount and cost exist. For example, a totalCost
    // of 150.7 is truncated to 150, and a discount of 30 gives 120.
    val discount = activeOrder.discount
    val fullSumm = if (discount != null) activeOrder.cost?.let { it.totalCost.toInt() - activeOrder.discount!!.amount } else null

    // A negative result, such as a discount of 200 on a cost of 150, is shown as 0. Without a
    // discount, the truncated total cost is shown after the currency symbol and a space.
    return "${currencySymbol} ${if (fullSumm != null && fullSumm < 0) 0 else fullSumm ?: activeOrder.cost?.totalCost?.toInt() }"
}

/**
 * Pickups closer than the threshold show the plain finding-car text. Later ones show the
 * search-in-time label, a line break and the feed time with its first letter lowercased to read as
 * part of the sentence.
 */
fun getActiveOrderPlannedTripHeader(context: Context, activeOrder: ActiveOrder): String =
        if (activeOrder.timeToPickup() < 2700000){
            context.getStringL(R.string.orders_registry_finding_car)
        } else {
            "${context.getStringL(R.string.orders_search_in_time)}:\n${getOrderFeedTime(context, activeOrder, true).firstToLowerCase()}"
        }

/**
 * Pool orders use their own, smaller threshold than getActiveOrderPlannedTripHeader. Beyond it,
 * the title shows the companion-search time in the same label-newline-time layout.
 */
fun getActiveOrderPlannedTripHeaderPool(context: Context, activeOrder: ActiveOrder): String =
        when {
            activeOrder.timeToPickup() < 900000 -> {
                // Elvis binds tighter than ==, so a null rider list counts as 0 riders. Only a
                // lone rider is still looking for a companion.
                if (activeOrder.riders?.size ?: 0 == 1) {
                    context.getStringL(R.string.active_order_pool_companion_search_title)
                } else {
                    context.getStringL(R.string.orders_registry_finding_car)
                }
            }

            else -> "${context.getStringL(R.string.companion_search_in_time)}:\n${getOrderFeedTime(context, activeOrder, true).firstToLowerCase()}"
        }

/**
 * content for order history
 */

fun ActiveOrder.getLookingDriverDescription(context: Context): String {
    // Only the first rider is compared with the creator. Without a creator the result is an empty
    // string via orEmpty.
    val currentUserOrderRider = this.riders?.firstOrNull()
    return createdBy?.let {
        // Phones are normalised with getClearPhone before comparing, so formatting differences do
        // not matter. A match shows the "you" label; otherwise the rider's first name, or an empty
        // name, fills the passenger template.
        if (getClearPhone(currentUserOrderRider?.phone) == getClearPhone(it.phone)) {
            context.getStringL(R.string.active_order_passenger_you)
        } else {
            context.getStringL(R.string.active_order_passenger_android, currentUserOrderRider?.firstName ?: "")
        }
    }.orEmpty()
}

fun ActiveOrder.getDriverInfoWithHearing(context: Context): String =
        getDriverInfoWithHearing(context, driver?.name, driver?.disabilityType)

/**
 * Applies the default driver name for null or empty input, then lets NotificationUtil build the
 * hearing-aware text.
 */
fun getDriverInfoWithHearing(context: Context, driverName: String?, disabilityType: String?): String {
    val name = if (driverName.isNullOrEmpty()) context.getStringL(R.string.active_order_default_name) else driverName
    return NotificationUtil.getDriverInfoWithHearing(context, name, disabilityType)
}

fun ActiveOrder.getDriverCompletedOrders(context: Context): String =
        getDriverCompletedOrders(context, driver?.completedOrders)

/**
 * A null count is shown as 0, for example "<label>: 0".
 */
fun getDriverCompletedOrders(context: Context, completedOrders: Int?): String =
        "${context.getStringL(R.string.driver_info_rides_amount)}: ${completedOrders ?: 0}"

fun ActiveOrder.getDriverExperience(context: Context): String =
        getDriverExperience(context, driver?.registeredAt)

/**
 * A missing registration date is treated the same as less than a month of service.
 */
fun getDriverExperience(context: Context, registeredAt: Date?): String {
    val experience = if (registeredAt == null) {
        context.getStringL(R.string.uk_less_than_month)
    } else {
        getExperienceString(context, UiDateUtil.getMonthCountBetweenCurrentAndPast(registeredAt))
    }
    return "${context.getStringL(R.string.driver_info_time_in_service)}: $experience"
}

/**
 * Twelve to 23 months is always shown as "1" with the singular year word. For example, 30 months
 * gives 30 / 12 = 2 with the uk_year_2_4 form, and 75 months gives 6 with uk_years, using integer
 * division.
 */
private fun getExperienceString(context: Context, months: Int): String =
        when {
            months == 0 -> context.getStringL(R.string.uk_less_than_month)
            months < 12 -> "$months ${context.getStringL(R.string.uk_month)}"
            months in 12..23 -> "1 ${context.getStringL(R.string.uk_year)}"
            // This range uses the separate uk_year_2_4 plural form, while 60 months and above
            // switch to uk_years.
            months in 24..59 -> "${months / 12} ${context.getStringL(R.string.uk_year_2_4)}"
            months >= 60 -> "${months / 12} ${context.getStringL(R.string.uk_years)}"
            else -> context.getStringL(R.string.uk_less_than_month)
        }

/**
 * Entrance 0 means no entrance is set, so the add-entrance prompt is shown. Entrance 3 gives the
 * R.string.p text followed by ". 3".
 */
fun getEntranceStr(context: Context, entrance: Int): String =
        when (entrance) {
            0 -> context.getStringL(R.string.fav_addresses_addnew_entrance)
            else -> "${context.getStringL(R.string.p)}. $entrance"
        }

/**
 * Reasons without a branch give an empty string.
 */
fun getOrderCancelReasonStr(context: Context, orderCancelReason: UserOrderCancelReason): String =
        when (orderCancelReason) {
            UserOrderCancelReason.VEHICLE_DIRTY -> context.getStringL(R.string.orders_car_status)
            UserOrderCancelReason.DRIVER_BEHAVIOUR -> context.getStringL(R.string.orders_driver_behavior)
            UserOrderCancelReason.DRIVER_LATE -> context.getStringL(R.string.orders_cancel_driver_late)
            UserOrderCancelReason.DRIVER_NOT_ARRIVED -> context.getStringL(R.string.orders_cancel_driver_not_arrived)
            UserOrderCancelReason.DRIVER_CONFUSE_ADDRESS -> context.getStringL(R.string.orders_cancel_driver_confuse_address)
            UserOrderCancelReason.DRIVER_IGNORE -> context.getStringL(R.string.orders_cancel_driver_ignore)
            UserOrderCancelReason.DRIVER_FAR_AWAY_FROM_ME -> context.getStringL(R.string.orders_cancel_driver_far_away)
            UserOrderCancelReason.VEHICLE_ANOTHER -> context.getStringL(R.string.low_rating_anonther_vehicle)
            UserOrderCancelReason.DRIVER_LOWRATING -> context.getStringL(R.string.orders_low_rating)
            UserOrderCancelReason.PLANS_CHANGED -> context.getStringL(R.string.orders_changed_plans)
            else -> ""
        }

/**
 * The jam level is printed as-is over 10, for example 4 gives "…: 4/10". The value is not
 * range-checked.
 */
fun getOrderCityJamsStr(context: Context, jams: Int) =
        "${context.getStringL(R.string.orders_jams_on_the_city)}: $jams/10"

fun getOrderPrice(orderPrice: Int, currencySymbol: String) =
        "$currencySymbol $orderPrice"

/**
 * Zero or negative prices are replaced with a dash, for example 0 gives "$ -" when the symbol is
 * "$".
 */
fun getOrderPriceOld(orderPrice: Int, currencySymbol: String) =
        "$currencySymbol ${orderPrice.takeIf { it > 0 } ?: "-"}"


/**
 * A zero maximum discount gives no hint. Otherwise the format receives the label, then the symbol,
 * then the amount, an order the format resource must match.
 */
fun getOrderPriceMaxDiscountHint(context: Context, maxDiscount: Int, symbol: String): String {
    return when (maxDiscount) {
        0 -> ""
        else -> String.format(
                context.getString(R.string.format_promocode_hint_max_discount),
                context.getStringL(R.string.promo_limit_hint_new),
                symbol,
                maxDiscount)
    }
}

/**
 * The argument order differs from getOrderPriceMaxDiscountHint: the amount comes before the symbol
 * here.
 */
fun getOrderPricePromoHint(context: Context, promocodeAmount: Int, symbol: String): String {
    return when (promocodeAmount) {
        0 -> ""
        else -> String.format(
                context.getString(R.string.format_promocode_hint_promo),
                context.getStringL(R.string.promo_hint_new),
                promocodeAmount,
                symbol)
    }
}

/**
 * The Float uses its default text form, so 12f prints as "12.0" and 12.5f as "12.5".
 */
fun getOrderRouteDistanceStr(context: Context, distance: Float) =
        "${context.getStringL(R.string.orders_distance)}: $distance ${context.getStringL(R.string.km)}"

fun getOrderRouteJamsStr(context: Context, jams: Int) =
        "${context.getStringL(R.string.orders_jams_on_the_road)}: $jams/10"

/**
 * The minutes value is printed as given after a tilde, for example 15 gives "… ~ 15 min".
 */
fun getOrderRouteTimeStr(context: Context, rideEstimatedTime: Long) =
        "${context.getStringL(R.string.orders_time_on_the_road)} ~ $rideEstimatedTime ${context.getStringL(R.string.min)}"

/**
 * Unlike getLastAddressOrByCity, a single-point order gets no arrow and an empty text, and the
 * arrow always uses the light icon.
 */
fun ActiveOrder.getRateTripDescription(context: Context): CharSequence {
    val points = extractRoutePoints()
    return SpannableStringBuilder().apply {
        if (points.size > 1) {
            append(getTextArrowSpan(context))
            append(points.last().formatFullAddress())

        } else {
            append("")
        }
    }
}

/**
 * Uses the same route-size rule as getRateTripDescription, so title and description agree on
 * whether a destination exists.
 */
fun ActiveOrder.getRateTripTitle(context: Context) = if (extractRoutePoints().size > 1)
    context.getStringL(R.string.active_order_rate_trip_driver_name)
else
    context.getStringL(R.string.active_order_rate_trip_driver_name_by_city)

/**
 * Returns null when no title applies, because -1 is dropped by takeIf(it > 0) before lookup.
 */
fun HistoryOrder.getOrderStatusTitle(context: Context): String? {
    // Covers statuses outside the list: a timed-out order is still titled as waiting for
    // processing, and anything else yields the -1 sentinel.
    val timeoutStatusRes = { order: HistoryOrder ->
        if (order.isTimeoutExpired()) {
            R.string.order_status_waiting_for_processing
        } else {
            -1
        }
    }
    return when (status) {
        "accepted" -> R.string.order_status_accepted
        "arrived" -> R.string.order_status_arrived
        "running" -> R.string.order_status_running
        "processing" -> R.string.order_status_processing
        "completed" -> R.string.order_status_completed
        "canceled" -> R.string.order_status_cancelled
        "waiting_for_processing" -> R.string.order_status_waiting_for_processing
        else -> timeoutStatusRes(this)
    }.takeIf { it > 0 }?.let { context.getStringL(it) }
}

/**
 * Groups message types by icon: car events, idle timing, cancellations and failures, and promo
 * text. Any type not listed gets the blue info icon.
 */
@DrawableRes
fun ArchiveMessageType.archiveMessageIcon(): Int = when (this) {
    ArchiveMessageType.DRIVER_WITH_PASSENGER,
    ArchiveMessageType.DRIVER_EXECUTION_STATUS,
    ArchiveMessageType.ARRIVE,
    ArchiveMessageType.FOUND,
    ArchiveMessageType.ARIVE_OLD,
    ArchiveMessageType.RATE_ORDER -> R.drawable.ic_car

    ArchiveMessageType.IDLE_START,
    ArchiveMessageType.IDLE_END,
    ArchiveMessageType.IDLE_START_OLD,
    ArchiveMessageType.IDLE_END_OLD,
    ArchiveMessageType.IDLE_START_PAID,
    ArchiveMessageType.IDLE_END_PAID -> R.drawable.ic_time_blue

    ArchiveMessageType.CANCELED_DRIVER,
    ArchiveMessageType.CANCELED_CLIENT,
    ArchiveMessageType.CANCELED_DISPATCHER,
    ArchiveMessageType.CANCELED_ADMIN,
    ArchiveMessageType.ORDER_CANCELED_INVALID_PAYMENT,
    ArchiveMessageType.NOTFOUND,
    ArchiveMessageType.DEBT,
    ArchiveMessageType.EMERGENCY -> R.drawable.ic_ban_red

    ArchiveMessageType.PLAINTEXT,
    ArchiveMessageType.PLAINTEXT_RIDER -> R.drawable.ic_spot_promo
    else -> R.drawable.ic_info_blue

}

/**
 * Unknown gear types give the custom_empty text, which also ends up inside the parentheses built
 * by getDriverProductTitle.
 */
fun getDriverGearTypeNameString(context: Context, driverGearType: String) =
        when (driverGearType) {
            "auto" -> context.getStringL(R.string.transmission_auto)
            "manual" -> context.getStringL(R.string.transmission_manual)
            else -> context.getString(R.string.custom_empty)
        }

/**
 * descriptions for the bus, delivery, kids and driver car classes
 */
private fun getDeliveryDescription(delivery: UICarClass.UIDelivery?, estimates: CharSequence?, context: Context): CharSequence = when {
    // When delivery options are set, the door or entrance choice overrides the server estimates.
    // Without them, estimates are used, then the default delivery description.
    delivery != null && delivery.byDoor -> context.getStringL(R.string.delivery_to_door)
    delivery != null && !delivery.byDoor -> context.getStringL(R.string.delivery_to_entrance)
    else -> estimates ?: context.getStringL(R.string.product_delivery_descr)
}

/**
 * A chosen seat type names the age group and overrides the estimates. A null or unknown type falls
 * back to estimates, then the default kids description.
 */
private fun getChildSeatDescription(seatType: String?, estimates: CharSequence?, context: Context): CharSequence = when {
    seatType == "forward_facing" -> context.getStringL(R.string.select_kids_age_under_three_years)
    seatType == "booster" -> context.getStringL(R.string.select_kids_age_over_three_years)
    else -> estimates ?: context.getString(R.string.product_kids_descr)
}

/**
 * The seat count is compared as the strings "8" and "6". Other counts or null seats fall back to
 * estimates, then the bus description.
 */
fun getBusSeatsDescription(seats: UICarClass.UISeats?, estimates: CharSequence?, context: Context): CharSequence {
    return when {
        seats?.seats == "8" -> context.getStringL(R.string.select_minivan_passengers_count_8)
        seats?.seats == "6" -> context.getStringL(R.string.select_minivan_passengers_count_6)
        else -> estimates ?: context.getStringL(R.string.product_bus_descr)
    }
}

/**
 * A chosen gear type replaces the estimates with the transmission name. A null or unknown type
 * uses estimates, then the default driver description.
 */
private fun getDriverDescription(driverGearType: String?, estimates: CharSequence?, context: Context): CharSequence {
    return when {
        driverGearType == "auto" -> context.getStringL(R.string.transmission_auto)
        driverGearType == "manual" -> context.getStringL(R.string.transmission_manual)
        else -> estimates ?: context.getString(R.string.product_driver_descr)
    }
}

/**
 * Payment failures and pool-matcher cancellations share one taller error height, and every other
 * cancellation uses the standard error height.
 */
@DimenRes
private fun ActiveOrder.getErrorPeekHeight() = when {
    isCancelledDueToPaymentFailure() || isCancelledDueToPoolMatcher() -> R.dimen.active_order_peek_height_payment_error
    else -> R.dimen.active_order_peek_height_error
}

/**
 * Simple classes prefer server estimates over their static description. Bus, delivery, kids and
 * driver classes consult their option objects first. For an unknown class, estimates, then
 * defaultDescription, then the raw type name are tried in that order, so the result is never null.
 */
fun getCarClassDescription(context: Context, carClass: UICarClass, isPoolOrderCanBeCreated: Boolean = true): CharSequence =
        when (carClass.carClassType.lowercase()) {
            "econom" -> carClass.estimates ?: context.getStringL(R.string.product_econom_descr)
            "business" -> carClass.estimates ?: context.getStringL(R.string.product_business_descr)
            "premium" -> carClass.estimates ?: context.getStringL(R.string.product_comfort_descr)
            "standard" -> carClass.estimates ?: context.getStringL(R.string.product_standart_descr)
            "wheelchairaccessible" -> carClass.estimates ?: context.getStringL(R.string.product_social_descr)
            "minivan" -> getBusSeatsDescription(carClass.seats, carClass.estimates, context)
            "delivery" -> getDeliveryDescription(carClass.delivery, carClass.estimates, context)
            "green" -> carClass.estimates ?: context.getStringL(R.string.product_green_descr)
            "kids" -> getChildSeatDescription(carClass.childCarSeat?.seatType, carClass.estimates, context)
            "wagon" -> carClass.estimates ?: context.getStringL(R.string.product_wagon_descr)
            "driver" -> getDriverDescription(carClass.driverGearType?.driverGearType, carClass.estimates, context)
            "pool" -> carClass.getPoolDescription(context, isPoolOrderCanBeCreated)
            "covidprotected" -> carClass.estimates ?: context.getStringL(R.string.product_covid_free_descr)
            else -> carClass.estimates
                    ?: carClass.defaultDescription
                    ?: carClass.carClassType
        }

/**
 * When a pool order cannot be created, estimates are ignored and only the static pool description
 * is shown.
 */
private fun UICarClass.getPoolDescription(context: Context, isPoolOrderCanBeCreated: Boolean): CharSequence =
        if (isPoolOrderCanBeCreated) {
            estimates ?: context.getStringL(R.string.product_pool_descr)
        } else {
            context.getStringL(R.string.product_pool_descr)
        }
