/*
 * Converts ride-hailing domain values into user-facing text, spannables and Android resource ids:
 * active and history orders, car classes, payment methods, addresses, cancel reasons and promo
 * discounts. Most text is looked up through LocalizedStrings by R.string id, and status, class and
 * type strings are matched literally. The object holds no fields, so each call depends only on its
 * arguments and the passed Context. Public methods often delegate down a chain of private helpers,
 * such as car class title to driver product title to transmission text. Time text comes from
 * OrderTimeFormatter and driver info text from ActiveOrderNotifier.
 */
package app.mapping

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.address.OrderCost
import app.address.Discount as OrderDiscount
import app.address.OrderOptions
import app.address.UIAddress
import app.history.HistoryOrder
import app.localization.LocalizedStrings
import app.order.ui.ActiveOrderState
import app.order.ui.Favorite
import app.order.ui.UiCarClass
import app.orders.viewholders.HistoryOrderItemStatusUiData
import app.payments.PaymentMethods
import app.ride.support.getRouteStops
import app.ride.support.isIdle
import app.ride.support.isPaymentFailureCancel
import app.ride.support.isWaitingForProcessing
import app.ui.PriceFormatter
import ua.com.renritra.util.getIconForAddress as placeIcon
import app.ui.ext.getColorCompat
import app.ui.ext.getDimenPixelSize
import app.ui.ext.getDrawableCompat
import ua.com.renritra.domain.util.CommentType
import app.util.formatFullAddress
import route.model.SavedPlace
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlin.math.max
import kotlin.random.Random
import ua.com.renritra.R
import ua.com.renritra.domain.models.growth.CancelBtnGroup
import ua.com.renritra.domain.models.growth.DriverSearchStatusLoaderGroup
import ua.com.renritra.domain.models.growth.DriverSearchStatusProgressBarGroup
import ua.com.renritra.domain.models.growth.DriverSearchStatusVideoGroup
import ua.com.renritra.domain.models.order.active.ActiveOrderCost
import ua.com.renritra.domain.models.order.active.OrderTrafficEstimates
import ua.com.renritra.domain.models.order.active.RideHailingActiveOrder
import ua.com.renritra.domain.models.order.archive.ArchiveMessageType
import ua.com.renritra.domain.models.order.cancel.UserOrderCancelReason

// Contains UI mapping helpers that convert domain values into user-facing text and order display models.
object OrderTextFormatter {
    /**
     * Picks the headline for an active order. The idle check runs before any status comparison, so
     * an idle order gets the idle title whatever its status. Statuses not listed here, such as
     * "canceled" or "waiting_for_processing", produce an empty string rather than a fallback
     * title.
     */
    fun activeOrderTitle(order: RideHailingActiveOrder, context: Context): String {
        // Resolved before the branch even though only the "accepted" title uses it.
        val driverName = driverNameOrDefault(order, context)

        return when {
            order.isIdle() -> LocalizedStrings.getLocalizedString(context, R.string.active_order_idle_title_no_icon)
            // Prefers an ETA-based title and falls back to driver name plus feed time.
            order.status == "accepted" -> acceptedTitle(order, context, driverName)
            order.status == "arrived" -> LocalizedStrings.getLocalizedString(context, R.string.order_status_arrived)
            // Reuses the arrival text, which already falls back to a generic running title when no
            // estimate exists.
            order.status == "running" -> arrivalTimeText(order, context)
            order.status == "completed" -> LocalizedStrings.getLocalizedString(context, R.string.order_completed_title)
            else -> ""
        }
    }

    /**
     * A null driver, a null name and an empty name all give the localized default name, so callers
     * always get non-empty text to insert into format strings.
     */
    private fun driverNameOrDefault(order: RideHailingActiveOrder, context: Context): String {
        val name = order.driver?.name
        return if (name.isNullOrEmpty()) {
            LocalizedStrings.getLocalizedString(context, R.string.active_order_default_name)
        } else {
            name
        }
    }

    /**
     * Uses the ETA-only template whenever OrderTimeFormatter can produce a route duration. Only
     * when that is null does it fall back to a template taking two arguments, the driver name and
     * the formatted feed time.
     */
    private fun acceptedTitle(order: RideHailingActiveOrder, context: Context, driverName: String): String {
        val eta = OrderTimeFormatter.formatRouteDuration(order, context)
        return if (eta != null) {
            LocalizedStrings.getLocalizedFormattedString(context, R.string.active_order_accepted_with_eta_title_android, eta)
        } else {
            LocalizedStrings.getLocalizedFormattedString(
                context,
                R.string.active_order_accepted_title_android,
                driverName,
                OrderTimeFormatter.formatFeedTime(order, context),
            )
        }
    }

    /**
     * Builds the "arriving in" text for a running order. The duration comes from estimates.eta, or
     * from rideEstimatedTime when eta is null. A null estimates object, or both values null, gives
     * the plain running title instead.
     */
    fun arrivalTimeText(order: RideHailingActiveOrder, context: Context): String {
        val estimates: OrderTrafficEstimates? = order.estimates
        // The value is a Number, so whichever estimate is chosen is later truncated by toLong; for
        // example 12.7 becomes 12 before formatting.
        val time: Number? = if (estimates == null) {
            null
        } else {
            estimates.eta ?: estimates.rideEstimatedTime
        }
        // formatDuration may return null; orEmpty keeps the template in use with an empty duration
        // rather than dropping to the running title.
        val arrivingText = time?.let {
            LocalizedStrings.getLocalizedFormattedString(
                context,
                R.string.active_order_arriving_time,
                OrderTimeFormatter.formatDuration(context, it.toLong()).orEmpty(),
            )
        }
        return arrivingText ?: LocalizedStrings.getLocalizedString(context, R.string.active_order_running_title)
    }

    /**
     * Pulls name and disability type from the order's driver; both are null when there is no
     * driver, which the overload below handles.
     */
    fun driverDisplayNameFor(order: RideHailingActiveOrder, context: Context): String {
        return driverDisplayName(context, order.driver?.name, order.driver?.disabilityType)
    }

    /**
     * Replaces a null or empty name with the localized default, then lets ActiveOrderNotifier
     * combine that name with the disability type into the final display text.
     */
    fun driverDisplayName(context: Context, rawName: String?, disabilityType: String?): String {
        val fallbackName = if (rawName.isNullOrEmpty()) {
            LocalizedStrings.getLocalizedString(context, R.string.active_order_default_name)
        } else {
            rawName
        }
        return ActiveOrderNotifier.buildDriverInfoText(context, fallbackName, disabilityType)
    }

    /**
     * Thin wrapper that reads the completed-orders count from the order's driver and applies the
     * caller's threshold.
     */
    fun driverRidesText(
        order: RideHailingActiveOrder,
        context: Context,
        defaultMinimalRidesCount: Int,
    ): String {
        return driverRidesLabel(context, order.driver?.completedOrders, defaultMinimalRidesCount)
    }

    /**
     * Formats the driver's ride count as "<rides label>: <value>". A null count counts as 0.
     * Counts under the threshold hide the real number and show the "less than" label plus the
     * threshold. Example with threshold 10: 3 rides gives "<rides>: <less than> 10", while 25
     * rides gives "<rides>: 25". With a threshold of 0 the real count always shows, even 0.
     */
    fun driverRidesLabel(context: Context, completedOrders: Int?, minimalRidesCount: Int): String {
        val count = completedOrders ?: 0
        val ridesText = if (count < minimalRidesCount) {
            LocalizedStrings.getLocalizedString(context, R.string.driver_info_less_trips_amount) + " " + minimalRidesCount
        } else {
            count.toString()
        }
        return LocalizedStrings.getLocalizedString(context, R.string.driver_info_rides_amount) + ": " + ridesText
    }

    fun driverServiceTimeText(order: RideHailingActiveOrder, context: Context): String {
        return driverServiceTimeLabel(context, order.driver?.registeredAt)
    }

    /**
     * A missing registration date is treated as less than a month. Otherwise the month count from
     * OrderTimeFormatter.monthsSince is turned into a bucketed phrase, prefixed with the localized
     * "time in service" label.
     */
    fun driverServiceTimeLabel(context: Context, registeredAt: Date?): String {
        val serviceTime = if (registeredAt == null) {
            LocalizedStrings.getLocalizedString(context, R.string.uk_less_than_month)
        } else {
            monthsInServiceText(context, OrderTimeFormatter.monthsSince(registeredAt))
        }
        return LocalizedStrings.getLocalizedString(context, R.string.driver_info_time_in_service) + ": " + serviceTime
    }

    /**
     * Buckets months into phrases with the matching plural resource. Example: 7 gives "7 <month>",
     * 18 gives "1 <year>", 30 gives 30/12 = 2 and "2 <year_2_4>", and 75 gives 75/12 = 6 and "6
     * <years>". Integer division drops leftover months. Negative values reach the else branch and
     * read as less than a month.
     */
    private fun monthsInServiceText(context: Context, months: Int): String {
        return when {
            months == 0 -> LocalizedStrings.getLocalizedString(context, R.string.uk_less_than_month)
            months in 1..11 -> months.toString() + " " + LocalizedStrings.getLocalizedString(context, R.string.uk_month)
            months in 12..23 -> "1 " + LocalizedStrings.getLocalizedString(context, R.string.uk_year)
            months in 24..59 -> (months / 12).toString() + " " + LocalizedStrings.getLocalizedString(context, R.string.uk_year_2_4)
            months >= 60 -> (months / 12).toString() + " " + LocalizedStrings.getLocalizedString(context, R.string.uk_years)
            else -> LocalizedStrings.getLocalizedString(context, R.string.uk_less_than_month)
        }
    }

    /**
     * Passes no gear type, so a "driver" class gets the plain product name without a transmission
     * suffix.
     */
    fun carClassLabel(context: Context, activeOrder: RideHailingActiveOrder): String {
        return carClassName(context, activeOrder.parameters.carType, null)
    }

    /**
     * Short label covering only three classes. "unknown" is shown as standard. The match
     * lowercases with the default locale, and any other class yields an empty string, unlike
     * carClassName, which echoes the raw id.
     */
    fun carClassLabelShort(carClassName: String, context: Context): String {
        return when (carClassName.lowercase(Locale.getDefault())) {
            "standard", "unknown" -> LocalizedStrings.getLocalizedString(context, R.string.product_standart)
            "business" -> LocalizedStrings.getLocalizedString(context, R.string.product_business)
            "premium" -> LocalizedStrings.getLocalizedString(context, R.string.product_comfort)
            else -> ""
        }
    }

    /**
     * Public entry point for full class titles. gearType defaults to null, so callers only pass it
     * for the "driver" product.
     */
    fun carClassName(context: Context, carClassType: String, gearType: String? = null): String {
        return carClassTitleText(context, carClassType, gearType)
    }

    /**
     * Case-insensitive match: Kotlin's lowercase() uses the invariant locale. A class id with no
     * mapping is returned unchanged, in its original casing, so unrecognized server classes still
     * render as their raw id.
     */
    private fun carClassTitleText(context: Context, carClass: String, gearType: String?): String {
        return when (carClass.lowercase()) {
            "inclusive" -> LocalizedStrings.getLocalizedString(context, R.string.car_info_inclusive_title)
            "covidprotected" -> LocalizedStrings.getLocalizedString(context, R.string.product_covid_free)
            "driver" -> driverProductTitle(context, gearType)
            "econom" -> LocalizedStrings.getLocalizedString(context, R.string.product_econom)
            "business" -> LocalizedStrings.getLocalizedString(context, R.string.product_business)
            "wheelchairaccessible" -> LocalizedStrings.getLocalizedString(context, R.string.product_social)
            "evacuationmd" -> LocalizedStrings.getLocalizedString(context, R.string.product_evacuation_md)
            "premium" -> LocalizedStrings.getLocalizedString(context, R.string.product_comfort)
            "kids" -> LocalizedStrings.getLocalizedString(context, R.string.product_kids)
            "taxi" -> LocalizedStrings.getLocalizedString(context, R.string.product_taxi)
            "green" -> LocalizedStrings.getLocalizedString(context, R.string.product_green)
            "wagon" -> LocalizedStrings.getLocalizedString(context, R.string.product_universal)
            "delivery" -> LocalizedStrings.getLocalizedString(context, R.string.product_delivery)
            "minivan" -> LocalizedStrings.getLocalizedString(context, R.string.product_minibus)
            "standard" -> LocalizedStrings.getLocalizedString(context, R.string.product_standart)
            "evacuation" -> LocalizedStrings.getLocalizedString(context, R.string.car_info_evacuation_title)
            "santacar" -> LocalizedStrings.getLocalizedString(context, R.string.product_santacar)
            else -> carClass
        }
    }

    /**
     * With a gear type the title becomes "<driver product> (<transmission>)". An unrecognized gear
     * string still gets parentheses, around the custom_empty resource text that gearTypeText
     * returns.
     */
    private fun driverProductTitle(context: Context, gearType: String?): String {
        return if (gearType != null) {
            LocalizedStrings.getLocalizedString(context, R.string.product_driver) + " (" + gearTypeText(context, gearType) + ")"
        } else {
            LocalizedStrings.getLocalizedString(context, R.string.product_driver)
        }
    }

    /**
     * Case-sensitive exact match, unlike the car class lookups. Any value other than "auto" or
     * "manual" gives the custom_empty string.
     */
    fun gearTypeText(context: Context, driverGearType: String): String {
        return when (driverGearType) {
            "auto" -> LocalizedStrings.getLocalizedString(context, R.string.transmission_auto)
            "manual" -> LocalizedStrings.getLocalizedString(context, R.string.transmission_manual)
            else -> context.getString(R.string.custom_empty)
        }
    }

    /**
     * Picks between the abbreviated and the full manual-transmission text. carClassDescription
     * passes its useUpperCase flag through to this isShort parameter.
     */
    private fun manualTransmissionText(context: Context, isShort: Boolean): String {
        return if (isShort) {
            LocalizedStrings.getLocalizedString(context, R.string.transmission_manual_short)
        } else {
            LocalizedStrings.getLocalizedString(context, R.string.transmission_manual)
        }
    }

    /**
     * Returns null for unknown classes so callers can chain further fallbacks with the elvis
     * operator. Some branches read plain context resources instead of going through
     * LocalizedStrings.
     */
    fun carClassDescriptionText(context: Context, carClass: String): String? {
        return when (carClass.lowercase()) {
            "econom" -> LocalizedStrings.getLocalizedString(context, R.string.product_econom_descr)
            "standard" -> LocalizedStrings.getLocalizedString(context, R.string.product_standart_descr)
            "business" -> LocalizedStrings.getLocalizedString(context, R.string.product_business_descr)
            "premium" -> LocalizedStrings.getLocalizedString(context, R.string.product_comfort_descr)
            "driver" -> context.getString(R.string.product_driver_descr)
            "wheelchairaccessible" -> LocalizedStrings.getLocalizedString(context, R.string.product_social_descr)
            "minivan" -> context.getString(R.string.product_bus_descr)
            "wagon" -> LocalizedStrings.getLocalizedString(context, R.string.product_wagon_descr)
            "kids" -> context.getString(R.string.product_kids_descr)
            "taxi" -> LocalizedStrings.getLocalizedString(context, R.string.product_taxi_descr)
            "green" -> LocalizedStrings.getLocalizedString(context, R.string.product_green_descr)
            "delivery" -> context.getString(R.string.product_delivery_descr)
            "inclusive" -> LocalizedStrings.getLocalizedString(context, R.string.product_inclusive_descr)
            "covidprotected" -> LocalizedStrings.getLocalizedString(context, R.string.product_covid_free_descr)
            "evacuation" -> LocalizedStrings.getLocalizedString(context, R.string.product_evacuation_descr)
            "evacuationmd" -> LocalizedStrings.getLocalizedString(context, R.string.product_evacuation_md_descr)
            "santacar" -> LocalizedStrings.getLocalizedString(context, R.string.product_santacar_descr)
            else -> null
        }
    }

    /**
     * Available classes use the hint color, and unavailable ones the shared disabled text color.
     */
    @ColorRes
    fun carClassColorHint(item: UiCarClass): Int {
        return if (item.available) R.color.uk_hint else R.color.uk_disabled_text
    }

    /**
     * Same availability switch as the hint color, with the subtitle color for available classes.
     */
    @ColorRes
    fun carClassTextColor(item: UiCarClass): Int {
        return if (item.available) R.color.uk_subtitle else R.color.uk_disabled_text
    }

    /**
     * Chooses the subtitle for a car class tile. Most classes try four sources in order: server
     * estimates, the built-in description, the item's defaultDescription, and finally the
     * lowercased class id, so the result is never null. "driver", "kids", "delivery" and "minivan"
     * instead let the selected option (gear, seat, door delivery, seat count) override the
     * estimates. "green" skips the built-in and default descriptions and falls straight to its own
     * resource.
     */
    fun carClassDescription(context: Context, carClass: UiCarClass, useUpperCase: Boolean = false): CharSequence {
        return when (carClass.carClassType.lowercase()) {
            "driver" -> gearDescription(carClass.driverGearType?.driverGearType, carClass.estimates, context, useUpperCase)
            "wheelchairaccessible",
            "wagon",
            "taxi",
            "evacuation",
            "standard",
            "econom",
            "business",
            "inclusive",
            "premium",
            "covidprotected",
            "evacuationmd",
            -> carClass.estimates ?: carClassDescriptionText(context, carClass.carClassType.lowercase()) ?: carClass.defaultDescription ?: carClass.carClassType.lowercase()
            "kids" -> childSeatDescription(carClass.childCarSeat?.seatType, carClass.estimates, context)
            "green" -> carClass.estimates ?: LocalizedStrings.getLocalizedString(context, R.string.product_green_descr)
            "delivery" -> deliveryDescription(carClass.delivery, carClass.estimates, context)
            "minivan" -> minivanDescription(carClass.seats, carClass.estimates, context)
            else -> carClass.estimates ?: carClassDescriptionText(context, carClass.carClassType.lowercase()) ?: carClass.defaultDescription ?: carClass.carClassType.lowercase()
        }
    }

    /**
     * A chosen gear replaces any estimates text. "auto" always uses the full text, while "manual"
     * follows isShort. With no gear, or an unrecognized one, the estimates are used, or the driver
     * product description when there are none.
     */
    private fun gearDescription(
        gearType: String?,
        description: CharSequence?,
        context: Context,
        isShort: Boolean,
    ): CharSequence {
        return when (gearType) {
            "auto" -> LocalizedStrings.getLocalizedString(context, R.string.transmission_auto)
            "manual" -> manualTransmissionText(context, isShort)
            else -> description ?: context.getString(R.string.product_driver_descr)
        }
    }

    /**
     * A chosen seat type maps to an age-range text. Any other or null seat type falls back to the
     * estimates, then to the kids product description.
     */
    private fun childSeatDescription(seatType: String?, description: CharSequence?, context: Context): CharSequence {
        return when (seatType) {
            "forward_facing" -> LocalizedStrings.getLocalizedString(context, R.string.select_kids_age_under_three_years)
            "booster" -> LocalizedStrings.getLocalizedString(context, R.string.select_kids_age_over_three_years)
            else -> description ?: context.getString(R.string.product_kids_descr)
        }
    }

    /**
     * The door/entrance option takes priority over estimates. Only a null delivery option falls
     * through to the description chain.
     */
    private fun deliveryDescription(
        delivery: OrderOptions.Delivery?,
        description: CharSequence?,
        context: Context,
    ): CharSequence {
        return when {
            // This branch only runs for a non-null delivery with byDoor false, since the previous
            // branch took byDoor true.
            delivery != null && delivery.byDoor -> LocalizedStrings.getLocalizedString(context, R.string.delivery_to_door)
            delivery != null && !delivery.byDoor -> LocalizedStrings.getLocalizedString(context, R.string.delivery_to_entrance)
            else -> description ?: LocalizedStrings.getLocalizedString(context, R.string.product_delivery_descr)
        }
    }

    /**
     * Seat counts are compared as strings, so only exactly "8" or "6" match. Other values and a
     * null seats object fall back to the estimates, then to the bus description.
     */
    fun minivanDescription(seats: UiCarClass.UiSeats?, description: CharSequence?, context: Context): CharSequence {
        return when {
            seats?.seats == "8" -> LocalizedStrings.getLocalizedString(context, R.string.select_minivan_passengers_count_8)
            seats?.seats == "6" -> LocalizedStrings.getLocalizedString(context, R.string.select_minivan_passengers_count_6)
            else -> description ?: LocalizedStrings.getLocalizedString(context, R.string.product_bus_descr)
        }
    }

    /**
     * Returns the bottom-sheet peek height in pixels. An order whose status is listed gets a
     * status-specific dimension. A null order, or any other status such as
     * "waiting_for_processing", falls through to the search-screen height, which depends on
     * experiment groups. Video group B is checked before the cancel-button groups, so it wins when
     * both apply.
     */
    fun peekHeight(
        state: ActiveOrderState,
        context: Context,
        isDeliveryProduct: Boolean,
        driverSearchStatusVideoGroup: DriverSearchStatusVideoGroup,
        cancelBtnGroup: CancelBtnGroup,
    ): Int {
        val order = state.order
        if (order != null) {
            // Used as a statement with early returns: an unmatched status skips the block without
            // returning.
            when (order.status) {
                "accepted" -> return context.getDimenPixelSize(acceptedPeekHeight(order))
                "arrived" -> return context.getDimenPixelSize(driverArrivedPeekHeight(order))
                "running" -> return context.getDimenPixelSize(runningPeekHeight(isDeliveryProduct))
                "completed" -> return context.getDimenPixelSize(R.dimen.active_order_peek_height_completed_shared)
                "canceled" -> return context.getDimenPixelSize(errorPeekHeight(order))
            }
        }
        // Both experiment checks map to their own dimension, and the default search height applies
        // when neither group matches.
        return context.getDimenPixelSize(
            when {
                driverSearchStatusVideoGroup == DriverSearchStatusVideoGroup.B -> R.dimen.active_order_peek_height_search_growth_group_b
                cancelBtnGroup == CancelBtnGroup.B || cancelBtnGroup == CancelBtnGroup.C -> R.dimen.active_order_peek_height_cancel_button_b_c
                else -> R.dimen.active_order_peek_height_search
            },
        )
    }

    /**
     * Uses the processing variant only when the driver's hasProcessingOrders is exactly true. A
     * null driver or a null flag gives the regular driver height.
     */
    @DimenRes
    private fun acceptedPeekHeight(order: RideHailingActiveOrder): Int {
        return if (order.driver?.hasProcessingOrders == true) {
            R.dimen.active_order_peek_height_driver_processing
        } else {
            R.dimen.active_order_peek_height_driver
        }
    }

    /**
     * An arrived order that is idle gets its own height. Otherwise it shares the accepted-driver
     * dimension.
     */
    @DimenRes
    private fun driverArrivedPeekHeight(order: RideHailingActiveOrder): Int {
        return if (order.isIdle()) R.dimen.active_order_peek_height_driver_idle else R.dimen.active_order_peek_height_driver
    }

    /**
     * Cancellations caused by payment failure get a separate height. Every other cancellation uses
     * the generic error height.
     */
    @DimenRes
    private fun errorPeekHeight(order: RideHailingActiveOrder): Int {
        return if (order.isPaymentFailureCancel()) R.dimen.active_order_peek_height_payment_error else R.dimen.active_order_peek_height_error
    }

    /**
     * Delivery products reuse the shared running height, while ride products use the standard
     * running height.
     */
    @DimenRes
    private fun runningPeekHeight(isDeliveryProduct: Boolean): Int {
        return if (isDeliveryProduct) R.dimen.active_order_peek_height_running_shared else R.dimen.active_order_peek_height_running
    }

    /**
     * Computes the total to pay as the order cost minus the discount, clamped at zero, plus the
     * size of any debt. Example: totalCost 150.9 becomes 150, the discount is 200, so max(0, -50)
     * = 0, and a debt of -30.5 becomes 30, giving "30". abs makes positive and negative debt add
     * the same way. A null cost or totalCost passes "-" to PriceFormatter instead of a number.
     */
    fun totalCostText(activeOrder: RideHailingActiveOrder, currencySymbol: String): String {
        val discount = activeOrder.discount?.amount ?: 0
        val debt = abs(activeOrder.debt?.value ?: 0f).toInt()
        val cost: ActiveOrderCost? = activeOrder.cost
        val orderCost = cost?.totalCost?.toInt()
        // Typed Any because the branches produce an Int or a String; toString below unifies them
        // for PriceFormatter.
        val rawTotal: Any = if (orderCost != null) {
            max(0, orderCost - discount) + debt
        } else {
            "-"
        }
        return PriceFormatter.format(rawTotal.toString(), currencySymbol)
    }

    /**
     * The debt magnitude is truncated to a whole number before formatting. The resource template
     * receives the localized label, that number and the currency symbol, in that order.
     */
    fun riderDebtHint(context: Context, orderCost: OrderCost): String {
        val oldDebtValue = abs(orderCost.riderDebt).toInt()
        return String.format(
            context.getString(R.string.format_rider_debt_hint),
            LocalizedStrings.getLocalizedString(context, R.string.rider_debt_hint),
            oldDebtValue,
            orderCost.currencySymbol,
        )
    }

    /**
     * Builds the promo summary from three optional parts: the discount amount, the cap and the
     * number of rides. A null discount sets every part to zero, so each hint is empty. A "%" unit
     * is shown next to the amount instead of the currency, while the cap always uses the currency.
     * Example: amount 20, unit "%", max 100, rides 3 gives "<promo 20 %>, <limit 100 currency,
     * lowercased>, <rides 3>".
     */
    fun promoHintText(context: Context, orderCost: OrderCost): String {
        val discount = orderCost.discount
        val currencySymbol = orderCost.currencySymbol
        val promoLimit = discount?.max ?: 0
        val ridesCount = discount?.numberOfRides ?: 0
        val unitOrCurrency = unitOrCurrency(promoUnit(discount), currencySymbol)

        return joinHints(
            promoHint(context, discountAmount(discount), unitOrCurrency),
            maxDiscountHint(context, promoLimit, currencySymbol),
            ridesHint(context, ridesCount),
        )
    }

    /**
     * A missing unit becomes an empty string, which isPercent rejects, so the currency symbol is
     * shown.
     */
    private fun promoUnit(discount: OrderDiscount?): String {
        return discount?.unit ?: ""
    }

    /**
     * Percent is recognized only by the exact "%" string.
     */
    private fun isPercent(unit: String): Boolean {
        return unit == "%"
    }

    /**
     * Any unit other than "%" is replaced by the currency symbol, not displayed as-is.
     */
    private fun unitOrCurrency(unit: String, currencySymbol: String): String {
        return if (!isPercent(unit)) currencySymbol else unit
    }

    /**
     * A null discount or null amount reads as 0, which promoHint turns into an empty string.
     */
    private fun discountAmount(discount: OrderDiscount?): Int {
        return discount?.amount ?: 0
    }

    /**
     * The promo hint always starts the result. The cap and rides hints are appended with ", " only
     * when they are not blank, and the cap hint is lowercased with the default locale so it reads
     * as a continuation of the sentence.
     */
    private fun joinHints(promoHint: String, maxDiscountHint: String, ridesHint: String): String {
        var result = promoHint
        if (maxDiscountHint.isNotBlank()) {
            result = result + ", " + maxDiscountHint.lowercase(Locale.getDefault())
        }
        return if (ridesHint.isNotBlank()) result + ", " + ridesHint else result
    }

    /**
     * A zero cap means no cap and yields an empty string, which joinHints then skips.
     * String.format uses the default locale for the number.
     */
    fun maxDiscountHint(context: Context, maxDiscount: Int, symbol: String): String {
        return if (maxDiscount == 0) {
            ""
        } else {
            String.format(
                context.getString(R.string.format_promocode_hint_max_discount),
                LocalizedStrings.getLocalizedString(context, R.string.promo_limit_hint_new),
                maxDiscount,
                symbol,
            )
        }
    }

    /**
     * Zero rides yields an empty string. Otherwise the resource template receives the localized
     * rides label and the count.
     */
    fun ridesHint(context: Context, ridesCount: Int): String {
        return if (ridesCount == 0) {
            ""
        } else {
            String.format(
                context.getString(R.string.format_promocode_hint_rides),
                LocalizedStrings.getLocalizedString(context, R.string.rides),
                ridesCount,
            )
        }
    }

    /**
     * Zero discount yields an empty string. Otherwise the template receives the label, the amount
     * and the unit or currency symbol.
     */
    fun promoHint(context: Context, discountAmount: Int, symbol: String): String {
        return if (discountAmount == 0) {
            ""
        } else {
            String.format(
                context.getString(R.string.format_promocode_hint_promo),
                LocalizedStrings.getLocalizedString(context, R.string.promo_hint_new),
                discountAmount,
                symbol,
            )
        }
    }

    /**
     * Produces "<hint>: <city>" with only the city name in bold. The span covers exactly the city
     * text, so the label and separator stay regular weight.
     */
    fun pickupHintWithCity(context: Context, cityName: String): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        val hintText = LocalizedStrings.getLocalizedString(context, R.string.pickup_hint_no_gps_selected_city) + ":"
        val spannable: Spannable = SpannableString.valueOf(cityName)
        // Typeface.DEFAULT_BOLD.style supplies the bold style constant expected by StyleSpan.
        // Flags 0 leaves the span's edge behavior at the framework default.
        spannable.setSpan(StyleSpan(Typeface.DEFAULT_BOLD.style), 0, cityName.length, 0)
        builder.append(hintText)
        builder.append(" ")
        builder.append(spannable)
        return builder
    }

    /**
     * Reuses the caller's builder. Text and spans are both cleared first, so nothing from the
     * previous call leaks into the new text. The first coloredLength characters get the subtitle
     * color; coloredLength must lie within 0..str.length or setSpan throws. The same builder
     * instance is returned, so an earlier result changes on the next call.
     */
    fun colorizePrefix(builder: SpannableStringBuilder, context: Context, str: String, coloredLength: Int): CharSequence {
        builder.clear()
        builder.clearSpans()
        val string = SpannableString(str)
        string.setSpan(
            ForegroundColorSpan(context.getColorCompat(R.color.uk_subtitle)),
            0,
            coloredLength,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        builder.append(string)
        return builder
    }

    /**
     * Maps the order's cancel reason to a label. Both payment-related reasons defer to
     * paymentErrorText using the order's invalidPaymentReason, which gives more specific text. A
     * null or unknown reason gives the custom_empty string.
     */
    fun cancelReasonLabel(context: Context, activeOrder: RideHailingActiveOrder): String {
        return when (activeOrder.cancelReason) {
            "timeout_expired" -> LocalizedStrings.getLocalizedString(context, R.string.delivery_order_timeout_expired)
            "client" -> LocalizedStrings.getLocalizedString(context, R.string.orders_registry_cancelled_rider)
            "driver" -> LocalizedStrings.getLocalizedString(context, R.string.orders_registry_cancelled_driver)
            "dispatcher" -> LocalizedStrings.getLocalizedString(context, R.string.orders_registry_cancelled_dispatcher)
            "admin" -> LocalizedStrings.getLocalizedString(context, R.string.orders_registry_cancelled_admin)
            "client_insufficient_funds" -> paymentErrorText(context, activeOrder.invalidPaymentReason)
            "invalid_payment" -> paymentErrorText(context, activeOrder.invalidPaymentReason)
            "regulations_violation" -> LocalizedStrings.getLocalizedString(context, R.string.orders_registry_cancelled_violation_rules)
            else -> context.getString(R.string.custom_empty)
        }
    }

    /**
     * Each known gateway reason gets a specific message. A null or unrecognized reason falls back
     * to the generic card error.
     */
    fun paymentErrorText(context: Context, reason: String?): String {
        return when (reason) {
            "invalid_payment" -> LocalizedStrings.getLocalizedString(context, R.string.orders_registry_failed_card_payment)
            "invalid_card" -> LocalizedStrings.getLocalizedString(context, R.string.orders_registry_wrong_card_number)
            "invalid_cvv2" -> LocalizedStrings.getLocalizedString(context, R.string.error_wrong_cvv)
            "exceed_withdrawal_frequency" -> LocalizedStrings.getLocalizedString(context, R.string.orders_registry_failed_limit)
            "expired_card" -> LocalizedStrings.getLocalizedString(context, R.string.orders_registry_card_expired)
            "insufficient_funds" -> LocalizedStrings.getLocalizedString(context, R.string.orders_registry_not_enough_funds_one_line)
            "declined_to_card_issuer" -> LocalizedStrings.getLocalizedString(context, R.string.orders_registry_bank_failure)
            else -> LocalizedStrings.getLocalizedString(context, R.string.orders_registry_card_error)
        }
    }

    /**
     * Exhaustive when over the enum with no else branch, so adding a UserOrderCancelReason
     * constant fails compilation here until it is mapped. Pairs of synonymous constants share one
     * string.
     */
    fun cancelReasonText(context: Context, orderCancelReason: UserOrderCancelReason): String {
        return when (orderCancelReason) {
            UserOrderCancelReason.PLANS_CHANGED -> LocalizedStrings.getLocalizedString(context, R.string.orders_changed_plans)
            UserOrderCancelReason.DRIVER_LOWRATING,
            UserOrderCancelReason.DELIVERY_DRIVER_LOW_RATING,
            -> LocalizedStrings.getLocalizedString(context, R.string.orders_low_rating)
            UserOrderCancelReason.VEHICLE_DIRTY -> LocalizedStrings.getLocalizedString(context, R.string.orders_car_status)
            UserOrderCancelReason.DRIVER_BEHAVIOUR,
            UserOrderCancelReason.DELIVERY_DRIVER_BEHAVIOUR,
            -> LocalizedStrings.getLocalizedString(context, R.string.orders_driver_behavior)
            UserOrderCancelReason.DRIVER_LATE,
            UserOrderCancelReason.DRIVER_WAS_LATE,
            -> LocalizedStrings.getLocalizedString(context, R.string.orders_cancel_driver_late)
            UserOrderCancelReason.DRIVER_NOT_ARRIVED -> LocalizedStrings.getLocalizedString(context, R.string.orders_cancel_driver_not_arrived)
            UserOrderCancelReason.DRIVER_CONFUSE_ADDRESS,
            UserOrderCancelReason.DRIVER_CONFUSED_ADDRESS,
            -> LocalizedStrings.getLocalizedString(context, R.string.orders_cancel_driver_confuse_address)
            UserOrderCancelReason.DRIVER_IGNORE -> LocalizedStrings.getLocalizedString(context, R.string.orders_cancel_driver_ignore)
            UserOrderCancelReason.DRIVER_FAR_AWAY_FROM_ME,
            UserOrderCancelReason.DRIVER_TOO_FAR,
            -> LocalizedStrings.getLocalizedString(context, R.string.orders_cancel_driver_far_away)
            UserOrderCancelReason.VEHICLE_ANOTHER,
            UserOrderCancelReason.ANOTHER_VEHICLE,
            -> LocalizedStrings.getLocalizedString(context, R.string.low_rating_anonther_vehicle)
            UserOrderCancelReason.ALTERNATIVE_TRANSPORT -> LocalizedStrings.getLocalizedString(context, R.string.orders_pool_alternative_transport)
            UserOrderCancelReason.WRONG_PRODUCT -> LocalizedStrings.getLocalizedString(context, R.string.orders_pool_wrong_product)
            UserOrderCancelReason.DRIVER_ASKED -> LocalizedStrings.getLocalizedString(context, R.string.orders_cancel_driver_asked)
            UserOrderCancelReason.TRUNK_OCCUPIED -> LocalizedStrings.getLocalizedString(context, R.string.cancel_reason_trunk_occupied)
            UserOrderCancelReason.PACKAGE_NOT_FIT -> LocalizedStrings.getLocalizedString(context, R.string.cancel_reason_package_not_fit)
            UserOrderCancelReason.DRIVER_REFUSED_PACKAGE -> LocalizedStrings.getLocalizedString(context, R.string.cancel_reason_driver_refused_package)
        }
    }

    /**
     * Only a route with more than one stop gets content: an arrow icon followed by the first
     * stop's full address. With zero or one stop the builder stays empty, since appending "" adds
     * nothing.
     */
    fun tripDescription(order: RideHailingActiveOrder, context: Context): CharSequence {
        val builder = SpannableStringBuilder()
        val stops = order.getRouteStops()
        if (stops.size > 1) {
            builder.append(arrowImageSpan(context))
            builder.append(stops.first().formatFullAddress())
        } else {
            builder.append("")
        }
        return builder
    }

    /**
     * Routes with more than one stop use the trip-based rating label, and other orders use the
     * city-ride label.
     */
    fun rateTripDriverLabel(order: RideHailingActiveOrder, context: Context): String {
        return if (order.getRouteStops().size > 1) {
            LocalizedStrings.getLocalizedString(context, R.string.active_order_rate_trip_driver_name)
        } else {
            LocalizedStrings.getLocalizedString(context, R.string.active_order_rate_trip_driver_name_by_city)
        }
    }

    /**
     * Always starts with the arrow icon. isMultiStop only selects the dark arrow drawable; the
     * text itself depends on the stop count. More than one stop shows the first stop's address,
     * and otherwise the localized "city" word is shown.
     */
    fun cityTitle(order: RideHailingActiveOrder, context: Context, isMultiStop: Boolean): CharSequence {
        val builder = SpannableStringBuilder()
        val stops = order.getRouteStops()
        builder.append(arrowImageSpan(context, isMultiStop))
        val firstToken = if (stops.size > 1) {
            stops.first().formatFullAddress()
        } else {
            LocalizedStrings.getLocalizedString(context, R.string.orders_city)
        }
        builder.append(firstToken)
        return builder
    }

    /**
     * Returns a one-character string, a single space, carrying an ImageSpan, so the icon flows
     * inline with the text. setBounds gives the drawable a square size from pre_double_dimen;
     * ImageSpan draws using those bounds, and without them the icon would have no size.
     * ALIGN_BASELINE sits the icon on the text baseline.
     */
    private fun arrowImageSpan(context: Context, isDark: Boolean = false): CharSequence {
        val drawable: Drawable? = context.getDrawableCompat(
            if (isDark) R.drawable.ic_text_arrow_dark else R.drawable.ic_text_arrow,
        )
        val size = context.getDimenPixelSize(R.dimen.pre_double_dimen)
        drawable?.setBounds(0, 0, size, size)
        val string = SpannableString(" ")
        string.setSpan(
            drawable?.let { ImageSpan(it, ImageSpan.ALIGN_BASELINE) },
            0,
            1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        return string
    }

    /**
     * Picks the searching-for-driver text by priority. A "waiting_for_processing" order always
     * gets the scheduled-search text. Next, video group B uses a per-phase resource. Next, the
     * listed loader and progress-bar groups use richer per-phase text. Everyone else gets the
     * default "finding car" string. A null phase falls back to that default in both experiment
     * branches.
     */
    fun driverSearchStatusText(
        context: Context,
        activeOrder: RideHailingActiveOrder,
        driverSearchStatusLoaderGroup: DriverSearchStatusLoaderGroup,
        driverSearchStatusProgressBarGroup: DriverSearchStatusProgressBarGroup,
        driverSearchStatusVideoGroup: DriverSearchStatusVideoGroup,
        phase: ActiveOrderState.DriverSearchPhase?,
    ): String {
        return when {
            activeOrder.status == "waiting_for_processing" -> searchingStatusText(context, activeOrder)
            driverSearchStatusVideoGroup == DriverSearchStatusVideoGroup.B -> LocalizedStrings.getLocalizedString(context, phase?.growthStringResB() ?: R.string.orders_registry_finding_car)
            driverSearchStatusLoaderGroup == DriverSearchStatusLoaderGroup.B ||
                driverSearchStatusLoaderGroup == DriverSearchStatusLoaderGroup.C ||
                driverSearchStatusProgressBarGroup == DriverSearchStatusProgressBarGroup.B ||
                driverSearchStatusProgressBarGroup == DriverSearchStatusProgressBarGroup.C ||
                driverSearchStatusProgressBarGroup == DriverSearchStatusProgressBarGroup.D ->
                phase?.driverSearchText(context) ?: LocalizedStrings.getLocalizedString(context, R.string.orders_registry_finding_car)
            else -> LocalizedStrings.getLocalizedString(context, R.string.orders_registry_finding_car)
        }
    }

    /**
     * Exhaustive over the phases with no else, so a new phase must be mapped here. Two middle
     * phases share the "continue the search" text, and the first and last phases reuse the default
     * string.
     */
    private fun ActiveOrderState.DriverSearchPhase.growthStringResB(): Int {
        return when (this) {
            ActiveOrderState.DriverSearchPhase.BOOKING_CONFIRMED -> R.string.orders_registry_finding_car
            ActiveOrderState.DriverSearchPhase.FINDING_YOUR_DRIVER -> R.string.offer_the_driver
            ActiveOrderState.DriverSearchPhase.FOUND_DRIVERS_NEAR_YOU,
            ActiveOrderState.DriverSearchPhase.CONTACTING_DRIVERS,
            -> R.string.continue_the_search
            ActiveOrderState.DriverSearchPhase.WAITING_FOR_ORDER_CONFIRMATION -> R.string.orders_registry_finding_car
        }
    }

    /**
     * Exhaustive per-phase text. For FOUND_DRIVERS_NEAR_YOU a random number from 4 to 11 is
     * inserted, since nextInt's upper bound is exclusive, so the text can change on every call.
     */
    private fun ActiveOrderState.DriverSearchPhase.driverSearchText(context: Context): String {
        return when (this) {
            ActiveOrderState.DriverSearchPhase.BOOKING_CONFIRMED -> LocalizedStrings.getLocalizedString(context, R.string.booking_confirmed)
            ActiveOrderState.DriverSearchPhase.FINDING_YOUR_DRIVER -> LocalizedStrings.getLocalizedString(context, R.string.finding_your_driver)
            ActiveOrderState.DriverSearchPhase.FOUND_DRIVERS_NEAR_YOU -> String.format(
                LocalizedStrings.getLocalizedString(context, R.string.found_drivers_near_you),
                Random.nextInt(4, 12).toString(),
            )
            ActiveOrderState.DriverSearchPhase.CONTACTING_DRIVERS -> LocalizedStrings.getLocalizedString(context, R.string.contacting_drivers)
            ActiveOrderState.DriverSearchPhase.WAITING_FOR_ORDER_CONFIRMATION -> LocalizedStrings.getLocalizedString(context, R.string.waiting_for_order_confirmation)
        }
    }

    /**
     * Orders picked up soon show the plain "finding car" text. Later pickups show the "search in
     * time" label, a colon and a line break, then the feed time with its first letter lowercased
     * so it continues the sentence.
     */
    fun searchingStatusText(context: Context, activeOrder: RideHailingActiveOrder): String {
        // Pickup less than 45 minutes away
        return if (activeOrder.timeToPickup() < 2_700_000L) {
            LocalizedStrings.getLocalizedString(context, R.string.orders_registry_finding_car)
        } else {
            LocalizedStrings.getLocalizedString(context, R.string.orders_search_in_time) + ":\n" +
                OrderTimeFormatter.formatFeedTime(activeOrder, context, true).lowercaseFirst()
        }
    }

    /**
     * Lowercases only the first character and keeps the rest. It expects a non-empty string,
     * because this[0] throws on an empty one. As a member extension of the object, it is callable
     * only inside OrderTextFormatter or within a with(OrderTextFormatter) scope.
     */
    fun String.lowercaseFirst(): String {
        return this[0].toString().lowercase() + substring(1)
    }

    /**
     * The idle check comes before "arrived", so an idle arrived order shows the timer. A return
     * value of 0 means no icon, and callers have to treat it that way.
     */
    @DrawableRes
    fun statusIcon(order: RideHailingActiveOrder): Int {
        return when {
            order.isIdle() -> R.drawable.ic_timer
            order.status == "arrived" -> R.drawable.ic_driver_arrived
            else -> 0
        }
    }

    /**
     * The brand name is uppercased with Locale.ROOT so matching ignores case. A null or unknown
     * brand returns the caller-supplied default, which differs between the two payment icon
     * methods.
     */
    private fun cardBrandIcon(cardType: String?, @DrawableRes defaultIcon: Int): Int {
        return when (cardType?.uppercase(Locale.ROOT)) {
            "MASTERCARD" -> R.drawable.ic_master_card_white
            "VISA" -> R.drawable.ic_visa_white
            else -> defaultIcon
        }
    }

    /**
     * Guesses the brand from the first digit: "4" gives Visa, "5" gives Mastercard, and anything
     * else, including an empty string, gives the generic dark card.
     */
    fun cardIconByNumber(cardNumber: String): Int {
        return when {
            cardNumber.startsWith("4") -> R.drawable.ic_visa_white
            cardNumber.startsWith("5") -> R.drawable.ic_master_card_white
            else -> R.drawable.ic_card_dark
        }
    }

    /**
     * In the masked branch the title is two bullet characters followed by the last four characters
     * of the number. A null or empty number shows the generic "card" text. Any other value is
     * returned unchanged.
     */
    private fun cardTitle(context: Context, cardNumber: String?): String {
        return if (cardNumber != null && (Regex("").matches(cardNumber) || Regex("").matches(cardNumber))) {
            "\u2022\u2022" + cardNumber.takeLast(4)
        } else if (cardNumber.isNullOrEmpty()) {
            context.getString(R.string.orders_card)
        } else {
            cardNumber
        }
    }

    /**
     * The type is lowercased, and so is each constant, so the comparison ignores case.
     * googleAliases is queried with the lowercased type. Unlike paymentIcon there is no Apple Pay
     * branch, and the card fallback is the new-flow card icon. Unknown types return the
     * transparent color resource as an empty image.
     */
    @DrawableRes
    fun paymentIconNewFlow(paymentType: String, cardType: String?): Int {
        val type = paymentType.lowercase()
        return when {
            type == "CASH".lowercase() -> R.drawable.ic_cash_order
            type == "CARD".lowercase() -> cardBrandIcon(cardType, R.drawable.ic_new_flow_card)
            type == "CORPORATEWALLET".lowercase() -> R.drawable.ic_new_flow_corp
            PaymentMethods.googleAliases.contains(type) -> R.drawable.ic_google_pay
            else -> android.R.color.transparent
        }
    }

    /**
     * Same matching as paymentIconNewFlow, but with the older icon set, an Apple Pay branch, and
     * the dark card icon as the card default.
     */
    @DrawableRes
    fun paymentIcon(paymentType: String, cardType: String?): Int {
        val type = paymentType.lowercase()
        return when {
            type == "CASH".lowercase() -> R.drawable.ic_cash
            type == "CARD".lowercase() -> cardBrandIcon(cardType, R.drawable.ic_card_dark)
            type == "CORPORATEWALLET".lowercase() -> R.drawable.ic_wallet
            PaymentMethods.googleAliases.contains(type) -> R.drawable.ic_google_pay
            type == "APPLE".lowercase() -> R.drawable.ic_apple_pay
            else -> android.R.color.transparent
        }
    }

    /**
     * Non-card methods map to fixed titles, and cards delegate to cardTitle for number display.
     * Unknown types give the custom_empty string. The Google alias check runs before Apple and
     * card, matching the icon methods.
     */
    fun paymentTitle(context: Context, paymentType: String, cardNumber: String?): String {
        val type = paymentType.lowercase()
        return when {
            type == "CASH".lowercase() -> context.getString(R.string.orders_cash)
            type == "CORPORATEWALLET".lowercase() -> context.getString(R.string.orders_corp)
            PaymentMethods.googleAliases.contains(type) -> context.getString(R.string.custom_google_pay)
            type == "APPLE".lowercase() -> context.getString(R.string.custom_apple_pay)
            type == "CARD".lowercase() -> cardTitle(context, cardNumber)
            else -> context.getString(R.string.custom_empty)
        }
    }

    /**
     * Only the two listed disability types get text. Any other value returns null, so callers can
     * omit the label.
     */
    fun disabilityTypeText(context: Context, disabilityType: String): String? {
        return when (disabilityType) {
            "deaf" -> LocalizedStrings.getLocalizedString(context, R.string.disability_type_deaf)
            "hard_hearing" -> LocalizedStrings.getLocalizedString(context, R.string.disability_type_hard_hearing)
            else -> null
        }
    }

    /**
     * An entrance of 0 means none is set, and the "add entrance" prompt is shown instead.
     * Otherwise the result is the localized abbreviation, a period and the number, for example
     * "<p>. 3".
     */
    fun entranceText(context: Context, entrance: Int): String {
        return if (entrance != 0) {
            LocalizedStrings.getLocalizedString(context, R.string.p) + ". " + entrance
        } else {
            LocalizedStrings.getLocalizedString(context, R.string.fav_addresses_addnew_entrance)
        }
    }

    /**
     * Collects the street address and the description, skipping empty ones, and wraps them in
     * parentheses with joinToString's default ", " separator. Example: "Main St 1" and "Kyiv" give
     * "(Main St 1, Kyiv)". With both empty the result is "()".
     */
    private fun objectAddress(address: UIAddress): String {
        val parts = ArrayList<String>()
        if (address.address.isNotEmpty()) {
            parts.add(address.address)
        }
        if (address.uiData.description.orEmpty().isNotEmpty()) {
            parts.add(address.uiData.description.orEmpty())
        }
        return parts.joinToString(prefix = "(", postfix = ")")
    }

    /**
     * Place objects read as "<name> (<address, description>)". Other addresses use their
     * displayName unchanged.
     */
    fun placeAddress(address: UIAddress): String {
        val builder = StringBuilder()
        if (address.isPlaceObject) {
            builder.append(address.name + " ")
            builder.append(objectAddress(address))
        } else {
            builder.append(address.displayName)
        }
        return builder.toString()
    }

    /**
     * Ordinary addresses use their short name as the title, while place objects use the combined
     * name and address.
     */
    fun placeTitle(address: UIAddress): String {
        return if (address.isPlaceObject) placeAddress(address) else address.name
    }

    /**
     * Same place-object check as placeTitle, but ordinary addresses use displayName instead of
     * name.
     */
    fun addressText(address: UIAddress): String {
        return if (address.isPlaceObject) placeAddress(address) else address.displayName
    }

    /**
     * Place objects use displayName as the secondary line, and other addresses use the street
     * address.
     */
    private fun secondaryText(address: UIAddress): String {
        return if (address.isPlaceObject) address.displayName else address.address
    }

    /**
     * Requires a non-empty house number and tests its last character against a character set.
     */
    private fun hasValidHouseNumber(address: UIAddress): Boolean {
        return address.houseNumber.isNotEmpty() && !charArrayOf().contains(address.houseNumber.last())
    }

    /**
     * && binds tighter than ||, so this is (savedWithHouse && placeWithoutStreet) ||
     * plainWithHouse. A non-favorite place object with an empty street and a valid house number
     * passes the first term. A non-favorite, non-place address with a valid house number passes
     * the second. Favorites never count as exact.
     */
    fun isExactAddress(address: UIAddress): Boolean {
        val savedWithHouse = !address.isFavorite && hasValidHouseNumber(address)
        val placeWithoutStreet = address.isPlaceObject && address.address.isEmpty()
        val plainWithHouse = !address.isFavorite && !address.isPlaceObject && hasValidHouseNumber(address)
        return savedWithHouse && placeWithoutStreet || plainWithHouse
    }

    /**
     * A GPS pin is recognized only by its icon resource, not by any address field.
     */
    fun isGpsPin(address: UIAddress): Boolean {
        return address.iconResId == R.drawable.ic_gps_fixed
    }

    /**
     * Returns the title and subtitle for an address row, taken from the first matching case. A GPS
     * pin puts its description first and the "pin location" label second. Work and home are
     * checked before the generic favorite case, so they show localized labels instead of the saved
     * name. Addresses matching no case are split by splitAddress.
     */
    fun addressTitleAndSubtitle(address: UIAddress, context: Context): Pair<String, String> {
        return when {
            isGpsPin(address) -> Pair(address.uiData.description.orEmpty(), LocalizedStrings.getLocalizedString(context, R.string.pin_location))
            address.isWork -> Pair(LocalizedStrings.getLocalizedString(context, R.string.fav_addresses_work), address.uiData.description.orEmpty())
            address.isHome -> Pair(LocalizedStrings.getLocalizedString(context, R.string.fav_addresses_home), address.uiData.description.orEmpty())
            address.isFavorite -> Pair(address.name, address.uiData.description.orEmpty())
            address.isPlaceObject -> Pair(address.name, secondaryText(address))
            // googleData is checked for a non-null additionalInfo in the condition, and the !!
            // reads it again for the subtitle.
            address.googleData?.additionalInfo != null -> Pair(address.name, address.googleData!!.additionalInfo)
            else -> splitAddress(address.name)
        }
    }

    /**
     * Finds a start and an end delimiter. When the start lies after index 0 and before the end,
     * the title is the trimmed text before the start plus everything after the end, and the
     * subtitle is the text between them. Example: start 6 and end 11 give title text[0,6).trim() +
     * text[12..] and subtitle text[7,11). Otherwise the full text is used for both.
     */
    private fun splitAddress(text: String): Pair<String, String> {
        val start = text.indexOfAny(charArrayOf())
        val end = text.indexOfAny(charArrayOf())
        return if (start in 1 until end) {
            val head = text.substring(0, start).trim()
            val tail = text.substring(end + 1)
            Pair(head + tail, text.substring(start + 1, end))
        } else {
            Pair(text, text)
        }
    }

    /**
     * Work is checked before home. Any other alias shows the user's saved name.
     */
    fun savedPlaceTitle(place: SavedPlace, context: Context): String {
        return when {
            isWork(place) -> LocalizedStrings.getLocalizedString(context, R.string.fav_addresses_work)
            isHome(place) -> LocalizedStrings.getLocalizedString(context, R.string.fav_addresses_home)
            else -> place.name
        }
    }

    /**
     * Exact, case-sensitive alias match.
     */
    fun isHome(place: SavedPlace): Boolean {
        return place.placeAlias == "home"
    }

    /**
     * Exact, case-sensitive alias match, just like isHome.
     */
    fun isWork(place: SavedPlace): Boolean {
        return place.placeAlias == "work"
    }

    /**
     * Only services that take free-text input ("animal" and "with_sign") have a hint. Every other
     * uid gives the custom_empty string.
     */
    fun additionalServiceHint(context: Context, additionalServicesUID: String): String {
        return when (additionalServicesUID) {
            "animal" -> LocalizedStrings.getLocalizedString(context, R.string.orders_what_animal)
            "with_sign" -> LocalizedStrings.getLocalizedString(context, R.string.orders_name_on_sign)
            else -> context.getString(R.string.custom_empty)
        }
    }

    /**
     * Maps the service uid to a title resource and looks it up, with unknown uids mapped to
     * custom_empty. Null is returned only when the resolved resource id is 0.
     */
    fun additionalServiceTitle(context: Context, additionalServiceUid: String): String? {
        val titleRes = when (additionalServiceUid) {
            "courier_delivery" -> R.string.orders_courier
            "animal" -> R.string.orders_animal
            "english_speaker" -> R.string.orders_english_speaker
            "baggage" -> R.string.orders_luggage
            "with_sign" -> R.string.orders_meet_with_sign
            "conditioner" -> R.string.orders_conditioner
            "non_smoker" -> R.string.orders_no_smoke
            "silence" -> R.string.orders_unspeakable_driver
            else -> R.string.custom_empty
        }
        return if (titleRes != 0) LocalizedStrings.getLocalizedString(context, titleRes) else null
    }

    /**
     * Maps a history order status to its label. Only "completed" (green) and "canceled" (red)
     * carry a color. Any other status is handed to the fallback.
     */
    fun statusUiData(order: HistoryOrder): HistoryOrderItemStatusUiData? {
        return when (order.status) {
            "accepted" -> HistoryOrderItemStatusUiData(R.string.order_status_accepted)
            "completed" -> HistoryOrderItemStatusUiData(R.string.order_status_completed, R.color.green)
            "arrived" -> HistoryOrderItemStatusUiData(R.string.order_status_arrived)
            "canceled" -> HistoryOrderItemStatusUiData(R.string.order_status_cancelled, R.color.red)
            "waiting_for_processing" -> HistoryOrderItemStatusUiData(R.string.order_status_waiting_for_processing)
            "processing" -> HistoryOrderItemStatusUiData(R.string.order_status_processing)
            "running" -> HistoryOrderItemStatusUiData(R.string.order_status_running)
            else -> fallbackStatusUiData(order)
        }
    }

    /**
     * Statuses not listed in statusUiData reach this point and yield null, which callers receive
     * as "no status data".
     */
    private fun fallbackStatusUiData(order: HistoryOrder): HistoryOrderItemStatusUiData? {
        return if (order.status == "waiting_for_processing") HistoryOrderItemStatusUiData(R.string.order_status_waiting_for_processing, null) else null
    }

    /**
     * Active orders get the white clock icon, and past orders the inactive one.
     */
    @DrawableRes
    fun orderTimeIcon(isActive: Boolean): Int {
        return if (isActive) R.drawable.ic_order_time_white else R.drawable.ic_order_time_inactive
    }

    /**
     * Groups archive message types into four icons: driver progress (car), cancellations and
     * problems (red ban), waiting time (blue clock), and plain text (promo spot). Every other type
     * falls to the blue info icon.
     */
    @DrawableRes
    fun archiveMessageIcon(type: ArchiveMessageType): Int {
        return when (type) {
            ArchiveMessageType.FOUND,
            ArchiveMessageType.ARRIVE,
            ArchiveMessageType.DRIVER_EXECUTION_STATUS,
            ArchiveMessageType.DRIVER_WITH_PASSENGER,
            ArchiveMessageType.RATE_ORDER,
            ArchiveMessageType.ARIVE_OLD,
            -> R.drawable.ic_car
            ArchiveMessageType.CANCELED_DRIVER,
            ArchiveMessageType.CANCELED_ADMIN,
            ArchiveMessageType.CANCELED_CLIENT,
            ArchiveMessageType.CANCELED_DISPATCHER,
            ArchiveMessageType.ORDER_CANCELED_INVALID_PAYMENT,
            ArchiveMessageType.NOTFOUND,
            ArchiveMessageType.DEBT,
            ArchiveMessageType.EMERGENCY,
            -> R.drawable.ic_ban_red
            ArchiveMessageType.IDLE_START,
            ArchiveMessageType.IDLE_END,
            ArchiveMessageType.IDLE_START_OLD,
            ArchiveMessageType.IDLE_END_OLD,
            ArchiveMessageType.IDLE_START_PAID,
            ArchiveMessageType.IDLE_END_PAID,
            -> R.drawable.ic_time_blue
            ArchiveMessageType.PLAINTEXT_RIDER,
            ArchiveMessageType.PLAINTEXT,
            -> R.drawable.ic_spot_promo
            else -> R.drawable.ic_info_blue
        }
    }

    /**
     * Looks up the icon by place alias through getIconForAddress.
     */
    fun favoriteIcon(favoriteAddress: Favorite): Int {
        return placeIcon(favoriteAddress.placeAlias)
    }

    /**
     * Same alias lookup for callers that hold only the alias string.
     */
    fun placeAliasIcon(placeAlias: String): Int {
        return placeIcon(placeAlias)
    }

    /**
     * Same alias lookup, for SavedPlace models.
     */
    @DrawableRes
    fun savedPlaceIcon(favoriteAddress: SavedPlace): Int {
        return placeIcon(favoriteAddress.placeAlias)
    }

    /**
     * Only the four listed comment types have text. Any other type maps to the custom_empty
     * resource.
     */
    @StringRes
    fun commentTextRes(comment: CommentType): Int {
        return when (comment) {
            CommentType.COMMENT_ARRIVAL_FROM -> R.string.orders_arrival_from
            CommentType.COMMENT_NEED_RENTING -> R.string.orders_need_renting
            CommentType.COMMENT_NOT_CALL -> R.string.orders_not_call
            CommentType.COMMENT_WAIT_NEAR -> R.string.orders_waiting_near
            else -> R.string.custom_empty
        }
    }

    /**
     * Formats "<label>: <level>/10". The level is not clamped, so out-of-range values print as
     * they are.
     */
    fun cityTrafficText(context: Context, level: Int): String {
        return LocalizedStrings.getLocalizedString(context, R.string.orders_jams_on_the_city) + ": " + level + "/10"
    }

    /**
     * Buckets a traffic level: 0 to 3 is light, 4 to 7 is medium, and anything else, including
     * negative values and values above 10, is heavy. Example: 5 gives medium and 9 gives heavy.
     */
    @DrawableRes
    fun trafficIcon(level: Int): Int {
        return when (level) {
            in 0..3 -> R.drawable.ic_traffic_light
            in 4..7 -> R.drawable.ic_traffic_medium
            else -> R.drawable.ic_traffic_heavy
        }
    }

    /**
     * Same "<label>: <level>/10" format as the city text, with the traffic-jams label.
     */
    fun trafficJamsText(context: Context, level: Int): String {
        return LocalizedStrings.getLocalizedString(context, R.string.orders_traffic_jams) + ": " + level + "/10"
    }

    /**
     * The Float is printed with its default toString, so 12.5 gives "12.5" and 3 gives "3.0",
     * followed by the localized km unit.
     */
    fun distanceText(context: Context, distance: Float): String {
        return LocalizedStrings.getLocalizedString(context, R.string.orders_distance) + ": " + distance + " " +
            LocalizedStrings.getLocalizedString(context, R.string.km)
    }

    /**
     * Same "<label>: <level>/10" format, with the road-traffic label.
     */
    fun roadTrafficText(context: Context, level: Int): String {
        return LocalizedStrings.getLocalizedString(context, R.string.orders_jams_on_the_road) + ": " + level + "/10"
    }
}
