/*
 * Turns delivery-order and driver data into display strings, styled spans and resource ids for
 * order cards. Most functions read a field from DeliveryActiveOrder or ActiveOrder, map fixed
 * status, payment or reason strings to resource ids, and resolve text through LocalizedStrings
 * with the caller's Context. Some build on each other: getOrderStatusText picks a branch by status
 * and hands the accepted case to getAcceptedText, which tries getPriceText's ETA before falling
 * back to driver name and order time, and getProcessingStatus routes to getWaitingTimeText. The
 * title builders share buildIconSpan for a leading inline icon. Nothing is stored between calls.
 */
package app.order.text

import app.mapping.OrderTimeFormatter
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import app.localization.LocalizedStrings
import app.notice.HearingTypeHelper
import app.cards.ActiveOrder
import app.order.model.DeliveryActiveOrder
import app.order2.getDriverServices
import app.order2.hasPaymentFailure
import app.order2.hasPendingCharge
import app.order2.isPoolMatcher
import app.order3.OrderCancelReason
import app.payments.PaymentMethods
import app.resources.R
import app.ui.ext.getColorCompat
import app.ui.ext.getDimenPixelSize
import app.ui.ext.getDrawableCompat
import app.util.formatFullAddress
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlin.math.max
import ua.com.renritra.base.data.util.roundToMinutes
import ui.common.NamedColor

fun DeliveryActiveOrder.getPriceText(context: Context): String? {
    // Only the first route point's ETA is used. A missing route, point list or ETA yields null,
    // and callers then fall back to the driver text.
    val eta = parameters.route?.routePoints?.firstOrNull()?.eta ?: return null
    // roundToMinutes turns the raw ETA into a whole minute count, and the result is used as is.
    val minutes = roundToMinutes(eta)
    // The text is the number, a space, then the short minutes label, for example 12 gives "12 "
    // followed by the minutes_short text.
    return minutes.toString() + " " + LocalizedStrings.getLocalizedString(context, R.string.minutes_short)
}

/**
 * Despite the name, this returns a pixel size read from a dimension resource. The !! calls are
 * reached only inside branches where estimates?.status matched a string, so estimates is non-null
 * there.
 */
fun ActiveOrder.getStatusColor(context: Context, pestoDesign: Boolean) = context.getDimenPixelSize(
    when (estimates?.status) {
        "accepted" -> getDriverIconRes(estimates!!)
        "arrived" -> getArrivedIconRes(estimates!!)
        "running" -> getRunningIconRes(pestoDesign)
        "completed" -> R.dimen.completed_icon
        "canceled" -> getCanceledIconRes(estimates!!)
        else -> R.dimen.default_icon
    }
)

@DimenRes
private fun getDriverIconRes(order: DeliveryActiveOrder): Int {
    // A null driver skips the let block and takes the elvis branch, so an order without a driver
    // gets the default icon size.
    order.driver?.let {
        return if (it.hasProcessingOrders) R.dimen.driver_icon_accepted else R.dimen.driver_icon_default
    } ?: return R.dimen.driver_icon_default
}

@DimenRes
private fun getArrivedIconRes(order: DeliveryActiveOrder) =
    if (order.hasPendingCharge) R.dimen.arrived_icon else R.dimen.driver_icon_default

@DimenRes
private fun getRunningIconRes(pestoDesign: Boolean) =
    if (pestoDesign) R.dimen.running_icon_large else R.dimen.running_icon_small

/**
 * Either flag alone is enough to pick the alternate canceled size; only when both are false is
 * canceled_icon used.
 */
@DimenRes
private fun getCanceledIconRes(order: DeliveryActiveOrder) =
    if (order.hasPaymentFailure || order.isPoolMatcher) R.dimen.canceled_icon_alt else R.dimen.canceled_icon

@DrawableRes
fun getPaymentIconRes(paymentType: String, cardToken: String?): Int {
    // Both sides are lower-cased, so "cash", "Cash" and "CASH" all match. Branches are tested top
    // to bottom and the first match wins.
    return when {
        paymentType.lowercase() == "CASH".lowercase() -> R.drawable.cash_icon
        paymentType.lowercase() == "CARD".lowercase() -> cardToken.getCardIconRes(R.drawable.card_icon)
        paymentType.lowercase() == "CORPORATEWALLET".lowercase() -> R.drawable.corporate_icon
        // The lower-cased type is looked up in PaymentMethods.googleAliases, so the match is
        // against whatever spellings that collection holds.
        paymentType.lowercase() in PaymentMethods.googleAliases -> R.drawable.google_pay_icon
        // Any type not matched above returns android.R.color.transparent rather than a card or
        // wallet icon.
        paymentType.lowercase() == "APPLE".lowercase() -> R.drawable.apple_icon
        else -> android.R.color.transparent
    }
}

/**
 * A null token and any brand other than VISA or MASTERCARD both return the defaultIcon the caller
 * passes. Upper-casing with Locale.ROOT keeps the result independent of the device locale.
 */
@DrawableRes
private fun String?.getCardIconRes(defaultIcon: Int) = when (this?.uppercase(Locale.ROOT)) {
    "VISA" -> R.drawable.visa_icon
    "MASTERCARD" -> R.drawable.mastercard_icon
    else -> defaultIcon
}

/**
 * Uses the same case-insensitive type checks as getPaymentIconRes, but CARD is checked last. Only
 * the card branch depends on cardToken; unknown types get custom_empty.
 */
fun getPaymentLabel(context: Context, paymentType: String, cardToken: String?): String =
    when {
        paymentType.lowercase() == "CASH".lowercase() ->
            context.getString(R.string.orders_cash)

        paymentType.lowercase() == "CORPORATEWALLET".lowercase() ->
            context.getString(R.string.orders_corp)
        paymentType.lowercase() in PaymentMethods.googleAliases ->
            context.getString(R.string.custom_google_pay)
        paymentType.lowercase() == "APPLE".lowercase() ->
            context.getString(R.string.custom_apple_pay)

        // Card labels come from getMaskedCardText, which may shorten the token to its last four
        // digits or fall back to a generic card label.
        paymentType.lowercase() == "CARD".lowercase() ->
            cardToken.getMaskedCardText(context)

        else -> context.getString(R.string.custom_empty)
    }

/**
 * Replaces the builder's content with str and colours the range 0 until spanEnd with text_primary,
 * leaving the rest unstyled. spanEnd must lie between 0 and str.length, since setSpan throws on a
 * range outside the text.
 */
fun SpannableStringBuilder.setColoredText(context: Context, str: String, spanEnd: Int): CharSequence {
    // clear() and clearSpans() run before the append, so text and spans from an earlier call on
    // the same builder do not remain.
    clear()
    clearSpans()

    val stringText = SpannableString(str)
    stringText.setSpan(
        ForegroundColorSpan(context.getColorCompat(R.color.text_primary)),
        0, spanEnd,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    append(stringText)

    // The same builder instance is returned, so a caller reusing it sees the new content.
    return this
}

fun DeliveryActiveOrder.getDriverContactText(context: Context) =
    formatDriverContact(context, driver?.name, driver?.disabilityType)

/**
 * Resolves a colour code to localized text through localizedByCode: null gives "", and a code with
 * no known title stays as the raw code.
 */
private fun getColorText(color: String?, context: Context) = localizedByCode(color) {
    LocalizedStrings.getLocalizedString(context, it)
}

/**
 * Builds "plate, colour make model, suffix". For plate "AA1234", colour "red", make "Skoda" and
 * model "Octavia" it gives "AA1234, " + the localized red + " Skoda Octavia, " + vehicle_suffix.
 * Missing parts become empty strings, but the separators stay.
 */
fun DeliveryActiveOrder.getFullAddressText(context: Context): String {
    val vehicle = this.vehicle
    val builder = StringBuilder()
    builder.append(vehicle?.licensePlate.orEmpty()).append(", ")
    builder.append(getColorText(vehicle?.color, context)).append(' ')
    builder.append(vehicle?.make.orEmpty())
        .append(' ')
        .append(vehicle?.model.orEmpty())
        .append(", ")
        .append(LocalizedStrings.getLocalizedString(context, R.string.vehicle_suffix))
    return builder.toString()
}

/**
 * Same as getFullAddressText without the plate, and with " • " before the suffix instead of ", ".
 */
fun DeliveryActiveOrder.getAddressLine(context: Context): String {
    val vehicle = this.vehicle
    val builder = StringBuilder()
    builder.append(getColorText(vehicle?.color, context)).append(' ')
    builder.append(vehicle?.make.orEmpty())
        .append(' ')
        .append(vehicle?.model.orEmpty())
        .append(" • ")
        .append(LocalizedStrings.getLocalizedString(context, R.string.vehicle_suffix))
    return builder.toString()
}

/**
 * Starts with buildIconSpan's icon. With more than one driver service it appends the last
 * service's full address; otherwise it appends the orders_route text.
 */
fun DeliveryActiveOrder.buildOrderTitle(context: Context, pestoDesign: Boolean): CharSequence {
    val builder = SpannableStringBuilder()
    val services = getDriverServices

    builder.append(buildIconSpan(context, pestoDesign))
    builder.append(
        if (services.size > 1) services.last().formatFullAddress()
        else LocalizedStrings.getLocalizedString(context, R.string.orders_route)
    )

    return builder
}

/**
 * Returns a single space carrying an ImageSpan, so the icon takes the place of that character in
 * the text.
 */
private fun buildIconSpan(context: Context, pestoDesign: Boolean = false): CharSequence {
    val locationIcon = context.getDrawableCompat(
        if (pestoDesign) R.drawable.icon_selected
        else R.drawable.icon_default
    )
    val iconSize = context.getDimenPixelSize(R.dimen.card_icon_size)
    // The drawable is given square bounds of card_icon_size pixels, since ImageSpan draws with the
    // drawable's bounds.
    locationIcon?.setBounds(0, 0, iconSize, iconSize)

    val spacedIcon = SpannableString(" ")
    // When the drawable cannot be loaded, setSpan receives null instead of an ImageSpan and the
    // result is a plain space.
    spacedIcon.setSpan(if (locationIcon == null) null else ImageSpan(locationIcon, ImageSpan.ALIGN_BASELINE), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    return spacedIcon
}

/**
 * For a single service the builder stays empty (appending "" adds nothing), so callers get blank
 * text; for more than one service it shows the default icon and the last service's address.
 */
fun DeliveryActiveOrder.buildMultiStopTitle(context: Context): CharSequence {
    val builder = SpannableStringBuilder()
    val services = getDriverServices
    if (services.size > 1) {
        builder.append(buildIconSpan(context))
        builder.append(services.last().formatFullAddress())
    } else {
        builder.append("")
    }
    return builder
}

fun DeliveryActiveOrder.getStopsCountText(context: Context): String {
    val services = getDriverServices
    // Only the count matters: two or more services give orders_multiple_stops, zero or one gives
    // orders_single_stop.
    return if (services.size > 1) {
        LocalizedStrings.getLocalizedString(context, R.string.orders_multiple_stops)
    } else {
        LocalizedStrings.getLocalizedString(context, R.string.orders_single_stop)
    }
}

fun DeliveryActiveOrder.getWaitingMinutesText(context: Context, freeWaitingTime: Int): String =
    formatWaitingMinutes(context, driver?.completedOrders, freeWaitingTime)

fun getWaitingTimeText(context: Context, activeOrder: DeliveryActiveOrder): String {
    // Below the fixed threshold the order just shows orders_processing; at or above it, the
    // waiting-time label, a newline, then the formatted order time.
    return if (activeOrder.timeUntilFeed < 2700000L) {
        LocalizedStrings.getLocalizedString(context, R.string.orders_processing)
    } else {
        "${LocalizedStrings.getLocalizedString(context, R.string.order_waiting_time)}:\n" +
                activeOrder.formatOrderTime(context, true).capitalize()
    }
}

/**
 * completedOrders is compared with freeWaitingTime, and null counts as 0. For example 3 and 10
 * give "<count label>: <less than> 10", while 25 and 10 give "<count label>: 25".
 */
fun formatWaitingMinutes(context: Context, completedOrders: Int?, freeWaitingTime: Int): String {
    val waitingTimeText = with(completedOrders ?: 0) {
        if (this < freeWaitingTime) {
            "${LocalizedStrings.getLocalizedString(context, R.string.driver_orders_less_than)} $freeWaitingTime"
        } else {
            "$this"
        }
    }
    return "${LocalizedStrings.getLocalizedString(context, R.string.driver_orders_count)}: $waitingTimeText"
}

/**
 * Uses the ETA text when getPriceText finds one and the driver-name template otherwise. driverName
 * is expected to be already resolved, with the default name filling in a missing one.
 */
private fun getAcceptedText(activeOrder: DeliveryActiveOrder, context: Context, driverName: String): String {
    val eta = activeOrder.getPriceText(context)
    return if (eta != null) {
        LocalizedStrings.getLocalizedFormattedString(
            context,
            R.string.order_accepted_eta,
            eta
        )
    } else {
        LocalizedStrings.getLocalizedFormattedString(
            context,
            R.string.order_accepted_driver,
            driverName,
            activeOrder.formatOrderTime(context)
        )
    }
}

fun DeliveryActiveOrder.getScheduledText(context: Context) = getScheduledTimeText(context, driver?.registeredAt)

/**
 * The label is always followed by ": ". A null registeredAt shows driver_experience_none, and
 * otherwise monthsSince's count goes through getHoursText.
 */
fun getScheduledTimeText(context: Context, registeredAt: Date?): String {
    return ("${LocalizedStrings.getLocalizedString(
        context,
        R.string.driver_experience
    )}: ") +
            (registeredAt?.let { monthsSince(it).getHoursText(context) }
                ?: LocalizedStrings.getLocalizedString(context, R.string.driver_experience_none))
}

/**
 * Takes a month count. 0 gives none; 1 to 11 show months; 12 to 23 always show "1 year"; 24 to 59
 * show whole years with experience_years_few (30 gives 2); 60 and above use experience_years_many
 * (75 gives 6). Negative counts fall to none.
 */
private fun Int.getHoursText(context: Context): String {
    return when {
        this == 0 -> LocalizedStrings.getLocalizedString(context, R.string.driver_experience_none)
        this in 1..11 -> "$this ${LocalizedStrings.getLocalizedString(
            context,
            R.string.experience_months
        )}"
        this in 12..23 -> "1 ${LocalizedStrings.getLocalizedString(
            context,
            R.string.experience_year
        )}"
        this in 24..59 -> "${this.div(12)} ${LocalizedStrings.getLocalizedString(
            context,
            R.string.experience_years_few
        )}"
        else -> if (this >= 60) "${this.div(12)} ${LocalizedStrings.getLocalizedString(
            context,
            R.string.experience_years_many
        )}"
        else "${LocalizedStrings.getLocalizedString(
            context,
            R.string.driver_experience_none
        )}"
    }
}

/**
 * distance is printed with Float.toString, so 3f appears as "3.0" and 2.5f as "2.5".
 */
fun getDistanceText(context: Context, distance: Float): String {
    return LocalizedStrings.getLocalizedString(context, R.string.distance_title) +
            ": $distance " + LocalizedStrings.getLocalizedString(context, R.string.distance_unit)
}

fun getRatingText(context: Context, rating: Int): String {
    return "${LocalizedStrings.getLocalizedString(context, R.string.rating_title)}: $rating/10"
}

fun getScoreText(context: Context, rating: Int): String {
    return "${LocalizedStrings.getLocalizedString(context, R.string.score_title)}: $rating/10"
}

fun formatPrice(amount: Int, currencySymbol: String) = "$currencySymbol $amount"

/**
 * Locale.ENGLISH fixes the decimal separator as a dot whatever the device locale; 3.14159f gives
 * "3.14".
 */
fun formatTwoDecimals(amount: Float) = String.format(Locale.ENGLISH, "%.2f", amount)

fun getProcessingStatus(context: Context, activeOrder: DeliveryActiveOrder): String {
    // Only the exact status "waiting_for_processing" reaches the waiting-time logic; every other
    // status shows orders_processing.
    return if (activeOrder.status == "waiting_for_processing") {
        getWaitingTimeText(context, activeOrder)
    } else {
        LocalizedStrings.getLocalizedString(context, R.string.orders_processing)
    }
}

fun DeliveryActiveOrder.getOrderStatusText(context: Context): String {
    // The driver name is resolved before the branch is chosen, even though only the accepted
    // branch uses it.
    val driverName = getDriverNameText(this, context)

    return when {
        // hasPendingCharge is checked before status, so a pending charge overrides every status
        // text. A status not listed gives "".
        hasPendingCharge -> LocalizedStrings.getLocalizedString(context, R.string.order_pending_charge)
        status == "accepted" -> getAcceptedText(this, context, driverName)
        status == "arrived" -> LocalizedStrings.getLocalizedString(context, R.string.order_arrived)
        status == "running" -> getRunningStatusText(context)
        status == "completed" -> LocalizedStrings.getLocalizedString(context, R.string.order_completed)
        else -> ""
    }
}

fun DeliveryActiveOrder.getRunningStatusText(context: Context): String {
    // With estimates present, routeTime is passed to OrderTimeFormatter.formatTimeFromNow and put
    // into the running-ETA template; without estimates the plain running text is used.
    return estimates?.let {
        LocalizedStrings.getLocalizedFormattedString(context, R.string.order_running_eta, OrderTimeFormatter.formatTimeFromNow(it.routeTime))
    } ?: LocalizedStrings.getLocalizedString(context, R.string.order_running)
}

/**
 * 0 means no drawable. A pending charge again takes priority over the arrived status.
 */
fun DeliveryActiveOrder.getStatusDrawableRes(): Int {
    return when {
        hasPendingCharge -> R.drawable.running_icon
        status == "arrived" -> R.drawable.arrived_icon
        else -> 0
    }
}

/**
 * Both "client_insufficient_funds" and "invalid_payment" show the payment-error text chosen by
 * invalidPaymentReason, not a cancel-by label.
 */
fun getCancelledByText(context: Context, activeOrder: DeliveryActiveOrder): String {
    return when (activeOrder.cancelReason) {
        "client" -> LocalizedStrings.getLocalizedString(context, R.string.canceled_by_client)
        "driver" -> LocalizedStrings.getLocalizedString(context, R.string.canceled_by_driver)
        "dispatcher" -> LocalizedStrings.getLocalizedString(context, R.string.canceled_by_dispatcher)
        "admin" -> LocalizedStrings.getLocalizedString(context, R.string.canceled_by_admin)
        "timeout_expired" -> LocalizedStrings.getLocalizedString(context, R.string.canceled_by_timeout)
        "client_insufficient_funds", "invalid_payment" -> getPaymentErrorText(
            context,
            activeOrder.invalidPaymentReason
        )
        "regulations_violation" -> LocalizedStrings.getLocalizedString(context, R.string.canceled_by_regulations_violation)
        else -> context.getString(R.string.custom_empty)
    }
}

/**
 * A null or unrecognised reason falls to payment_error_unknown, so this always returns a localized
 * string.
 */
fun getPaymentErrorText(context: Context, reason: String?): String {
    return when (reason) {
        "invalid_cvv2" -> LocalizedStrings.getLocalizedString(context, R.string.payment_error_invalid_cvv)
        "insufficient_funds" -> LocalizedStrings.getLocalizedString(context, R.string.payment_error_insufficient_funds)
        "expired_card" -> LocalizedStrings.getLocalizedString(context, R.string.payment_error_expired_card)
        "invalid_card" -> LocalizedStrings.getLocalizedString(context, R.string.payment_error_invalid_card)
        "declined_to_card_issuer" -> LocalizedStrings.getLocalizedString(context, R.string.payment_error_declined_by_issuer)
        "exceed_withdrawal_frequency" -> LocalizedStrings.getLocalizedString(context, R.string.payment_error_withdrawal_frequency)
        "invalid_payment" -> LocalizedStrings.getLocalizedString(context, R.string.payment_error_invalid_payment)
        else -> LocalizedStrings.getLocalizedString(context, R.string.payment_error_unknown)
    }
}

private fun getDriverNameText(activeOrder: DeliveryActiveOrder, context: Context): String {
    // An empty name is treated like a missing one and replaced by driver_default_name.
    return activeOrder.driver?.name?.takeIf { it.isNotEmpty() }
        ?: LocalizedStrings.getLocalizedString(context, R.string.driver_default_name)
}

fun getAdditionalServiceText(context: Context, additionalServiceUid: String): String? {
    // Unknown uids map to custom_empty, so they still resolve to a string resource.
    val textRes = when (additionalServiceUid) {
        "courier_delivery" -> R.string.service_courier_delivery
        "animal" -> R.string.service_animal
        "english_speaker" -> R.string.service_english_speaker
        "baggage" -> R.string.service_baggage
        "with_sign" -> R.string.service_with_sign
        "conditioner" -> R.string.service_conditioner
        "non_smoker" -> R.string.service_non_smoker
        "silence" -> R.string.service_silence
        else -> R.string.custom_empty
    }
    // Returns null only when the chosen resource id is 0.
    return if (textRes != 0) LocalizedStrings.getLocalizedString(context, textRes) else null
}

fun Context.getCancelReasonText(orderCancelReason: OrderCancelReason): String {
    val context = this
    // There is no else branch, so this when, used as the return value, compiles only while every
    // OrderCancelReason value has a branch. A new value needs a new line here.
    return when (orderCancelReason) {
        OrderCancelReason.PLANS_CHANGED -> LocalizedStrings.getLocalizedString(context, R.string.cancel_reason_plans_changed)
        OrderCancelReason.DRIVER_TOO_FAR -> LocalizedStrings.getLocalizedString(context, R.string.cancel_reason_driver_too_far)
        OrderCancelReason.DRIVER_IGNORE -> LocalizedStrings.getLocalizedString(context, R.string.cancel_reason_driver_ignore)
        OrderCancelReason.DRIVER_CONFUSED_ADDRESS -> LocalizedStrings.getLocalizedString(context, R.string.cancel_reason_wrong_address)
        OrderCancelReason.DRIVER_NOT_ARRIVED -> LocalizedStrings.getLocalizedString(context, R.string.cancel_reason_driver_not_arrived)
        OrderCancelReason.DRIVER_WAS_LATE -> LocalizedStrings.getLocalizedString(context, R.string.cancel_reason_driver_late)
        OrderCancelReason.DRIVER_ASKED -> LocalizedStrings.getLocalizedString(context, R.string.cancel_reason_driver_asked)
        OrderCancelReason.ANOTHER_VEHICLE -> LocalizedStrings.getLocalizedString(context, R.string.cancel_reason_another_vehicle)
        OrderCancelReason.DELIVERY_DRIVER_BEHAVIOUR -> LocalizedStrings.getLocalizedString(context, R.string.cancel_reason_driver_behaviour)
        OrderCancelReason.DELIVERY_DRIVER_LOW_RATING -> LocalizedStrings.getLocalizedString(context, R.string.cancel_reason_low_rating)
        OrderCancelReason.PACKAGE_NOT_FIT -> LocalizedStrings.getLocalizedString(context, R.string.cancel_reason_package_not_fit)
        OrderCancelReason.DRIVER_REFUSED_PACKAGE -> LocalizedStrings.getLocalizedString(context, R.string.cancel_reason_driver_refused_package)
        OrderCancelReason.TRUNK_OCCUPIED -> LocalizedStrings.getLocalizedString(context, R.string.cancel_reason_trunk_occupied)
    }
}

private fun String?.getMaskedCardText(context: Context): String {
    return when {
        // Both patterns must match the whole token: six digits, six X, four digits
        // ("411111XXXXXX1234"), or two digits, four asterisks, four digits ("41****1234"). Either
        // one is shown as "••" plus the last four digits, for example "••1234".
        this != null && (Regex("^[0-9]{6}[X]{6}[0-9]{4}").matches(this) || Regex("^[0-9]{2}[*]{4}[0-9]{4}").matches(this)) -> {
            "••" + this.takeLast(4)
        }
        // A null or empty token shows the generic orders_card label; any other token that fits
        // neither pattern is shown unchanged.
        this == null || this.isEmpty() -> {
            context.getString(R.string.orders_card)
        }
        else -> this
    }
}

fun formatCostWithSymbol(activeOrder: DeliveryActiveOrder, currencySymbol: String): String {
    val discountAmount = activeOrder.discount?.amount ?: 0
    // The debt's absolute value is cut to an Int, so -12.7 adds 12.
    val debtAmount = abs(activeOrder.debt?.amount ?: 0f).toInt()
    val totalCost = activeOrder.cost?.totalCost?.toInt()
    val currencyString = " "
    // With no totalCost the amount is "-". Otherwise the discount is subtracted and floored at
    // zero before the debt is added. For example total 100, discount 30, debt 12 gives "<symbol>
    // 82", and total 100, discount 120, debt 12 gives "<symbol> 12".
    return currencySymbol + currencyString + (totalCost?.run {
        val actualCost = this - discountAmount
        max(0, actualCost) + debtAmount
    }?.toString() ?: "-")
}

fun getEntranceText(entrance: String, context: Context): String {
    // An empty entrance shows entrance_not_set; otherwise the short label, a dot and the value,
    // for example "<short>. 3".
    return if (entrance.isEmpty()) {
        LocalizedStrings.getLocalizedString(context, R.string.entrance_not_set)
    } else {
        "${LocalizedStrings.getLocalizedString(context, R.string.entrance_short)}. $entrance"
    }
}

fun formatDriverContact(context: Context, driverName: String?, disabilityType: String?): String =
    HearingTypeHelper.decorateWithHearingType(
        context,
        driverName.takeIf {
            // A null or empty name fails this check, so driver_default_name is passed on to
            // HearingTypeHelper together with disabilityType.
            it?.isNotEmpty() == true
        } ?: LocalizedStrings.getLocalizedString(context, R.string.driver_default_name),
        disabilityType
    )

private fun localizedByCode(code: String?, localize: (Int) -> String): String {
    if (code == null) {
        return ""
    }
    // The code is lower-cased with Locale.ENGLISH before lookup. A 0 from findTitleRes is treated
    // as not found, and the raw code is returned unchanged.
    return NamedColor.findTitleRes(code.lowercase(Locale.ENGLISH)).takeIf {
        it != 0
    }?.let {
        localize(it)
    } ?: code
}

// Lower-cases the first character and keeps the rest unchanged
fun String.capitalize(): String {
    // An empty receiver makes substring(0, 1) throw StringIndexOutOfBoundsException, so this needs
    // at least one character; "Tomorrow" becomes "tomorrow".
    return substring(0, 1).lowercase() +
            substring(1, length)
}
