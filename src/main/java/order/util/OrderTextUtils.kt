/*
 * Extension and helper functions that turn a DeliveryActiveOrder into display text, status icons,
 * route items and filtered notification kinds, plus id and vehicle formatting. Status strings are
 * matched literally, and unknown values fall back to the raw status or to a default icon. A
 * pending charge takes priority over the status for both text and subtitle, while an active idle
 * takes priority for the icon. Localized text comes from LocalizedStrings keyed by ResourceIds.
 */
package order.util

import androidx.annotation.DrawableRes
import android.content.Context
import app.address.UIAddress
import app.localization.LocalizedStrings.getLocalizedFormattedString
import app.localization.LocalizedStrings.getLocalizedString
import app.mapper5.DomainAddressMapper
import app.order.model.DeliveryActiveOrder
import app.order.text.formatDate
import app.order.text.getCancelledByText
import app.order.text.getPriceText
import app.order4.NotificationKind
import app.order2.hasPendingCharge
import app.filter2.createFilters
import app.di2.DrawableIds
import app.resources.ResourceIds
import app.ride.Vehicle
import app.ui.formatFirstItemLabel
import address.Address2
import notification3.NotificationTagStore
import ua.com.renritra.base.domain.models.mapper.BaseMapper
import ui.common.NamedColor
import java.util.Locale

/**
 * A pending charge or status "accepted"/"arrived" yields the vehicle description; any other
 * status, e.g. "running", yields the first route point's label, or "" when there is none.
 */
fun DeliveryActiveOrder.getStatusSubtitle(context: Context): String {
    if (hasPendingCharge) {
        return getVehicleSubtitle(this, context)
    }
    return when (status) {
        "accepted",
        "arrived" -> getVehicleSubtitle(this, context)
        else -> getDriverName(this)
    }
}

/**
 * Only lengths 0 to 31 count as short, so a 32-character string returns false.
 */
fun String.isShortString() = length < 32

/**
 * Null gives "", and a name that NamedColor resolves (case-insensitively via English lowercase)
 * gives transform(titleRes). A result of 0 means no match, so the input string is returned
 * unchanged.
 */
private fun mapColorName(color: String?, transform: (Int) -> String): String {
    if (color == null) {
        return ""
    }
    val titleRes = NamedColor.findTitleRes(color.lowercase(Locale.ENGLISH))
    return if (titleRes != 0) transform(titleRes) else color
}

/**
 * No vehicle yields an empty subtitle.
 */
private fun getAddressSubtitle(order: DeliveryActiveOrder, context: Context): String {
    val vehicle = order.vehicle
    return if (vehicle == null) "" else vehicle.formatAddress(context)
}

/**
 * Throws if parameters.route is null; each Address2 route point is mapped back to a UIAddress in
 * order.
 */
fun DeliveryActiveOrder.getOrderItems(): List<UIAddress> {
    val mapper: BaseMapper<UIAddress, Address2> = DomainAddressMapper()
    return mapper.reverseMapList(parameters.route!!.routePoints)
}

/**
 * Trimming runs before dash removal, so a 33-character id first loses its last character.
 */
fun String.removeDashes() = trimToMaxLength().replace("-", "")

@Suppress("ReturnCount")
fun DeliveryActiveOrder.getStatusText(context: Context): String {
    return when {
        hasPendingCharge -> getLocalizedString(
            context,
            ResourceIds.statusPendingCharge
        )
        else -> when (status) {
            "arrived" -> getLocalizedString(context, ResourceIds.statusArrived)
            "canceled" -> getCancelledStatusText(context, this)
            "waiting_for_processing" -> getScheduledText(context, this)
            "processing" -> getLocalizedString(context, ResourceIds.statusProcessing)
            "running" -> getLocalizedString(context, ResourceIds.statusRunning)
            "accepted" -> getPriceStatusText(this, context)
            else -> status
        }
    }
}

@DrawableRes
fun DeliveryActiveOrder.getStatusIcon(): Int {
    // An active idle shows the waiting icon whatever the status is.
    if (idle.idleActive) {
        return DrawableIds.statusWaiting
    }

    return when (status) {
        "waiting_for_processing" -> DrawableIds.statusWaiting

        "accepted",
        "arrived",
        "running",
        "processing" -> DrawableIds.statusActive

        "canceled" -> DrawableIds.statusCanceled

        else -> DrawableIds.statusDefault
    }
}

fun List<NotificationKind>.filterByClass(
    tag: String?,
    tagStore: NotificationTagStore?
): List<NotificationKind> {
    // Drops each kind whose class tagStore records under tag; a null store keeps the whole list.
    return filterNot {
        tagStore?.contains(it::class, tag) ?: false
    }
}

fun DeliveryActiveOrder.getOrdersByType(): List<NotificationKind> {
    // Keeps the values whose key matches this order, in the map's iteration order.
    val filters = createFilters(this)
        .filter { it.key.matches(this) }
        .values
        .toList()

    return filters
}

private fun localizeColor(color: String?, context: Context): String {
    return mapColorName(
        color,
        transform = { getLocalizedString(context, it) }
    )
}

private fun getPriceStatusText(order: DeliveryActiveOrder, context: Context): String {
    val price = order.getPriceText(context)
    return when {
        // An accepted order shows its price when getPriceText returns one, otherwise the plain
        // accepted text.
        price != null -> getLocalizedFormattedString(context, ResourceIds.statusAcceptedWithPrice, price)
        else -> getLocalizedString(context, ResourceIds.statusAccepted)
    }
}

private fun getVehicleSubtitle(order: DeliveryActiveOrder, context: Context): String {
    return getAddressSubtitle(order, context)
}

private fun getCancelledStatusText(context: Context, order: DeliveryActiveOrder): String {
    return getCancelledByText(context, order)
}

private fun getDriverName(order: DeliveryActiveOrder): String {
    // Returns "" when there is no route or it has no points.
    val route = order.parameters.route ?: return ""
    return if (route.routePoints.isNotEmpty()) {
        route.formatFirstItemLabel().orEmpty()
    } else {
        ""
    }
}

private fun getScheduledText(context: Context, order: DeliveryActiveOrder): String {
    // feedTime must be set, since a null value throws here; the status text and the formatted date
    // are joined by one space.
    val scheduledTime = order.parameters.feedTime!!
    val dateText = scheduledTime.formatDate(context)
    return getLocalizedString(context, ResourceIds.statusScheduled) + " " + dateText
}

fun String.matchesUid(uid: String): Boolean {
    // The receiver is always stripped of dashes and both sides are lowercased, e.g.
    // "AB-CD".matchesUid("ab-cd") compares "abcd" against ["ab-cd", "abcd"] and returns true.
    return listOf(uid, uid.removeDashes())
        .map { it.lowercase(Locale.ROOT) }
        .contains(removeDashes().lowercase(Locale.ROOT))
}

// A 33-character id loses its last character.
fun String.trimToMaxLength(): String {
    // Every other length, including longer ones, is returned as is.
    return if (length == 33) substring(0, 32) else this
}

/**
 * Produces "plate, make model, color"; a null model leaves a trailing space after make, and a null
 * color leaves an empty tail.
 */
fun Vehicle.formatAddress(
    context: Context
): String = "$licensePlate, $make ${model.orEmpty()}, " +
    localizeColor(color, context)
