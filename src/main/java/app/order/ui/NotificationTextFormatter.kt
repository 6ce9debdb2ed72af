/*
 * Builds localized titles and info lines for trip-rating notifications from string resources and
 * the trip date. The order title and the order info each have two forms, chosen by whether a user
 * or driver name is present.
 */
package app.order.ui

import android.content.Context
import app.localization.getStringL
import app.text.formatFullDate
import java.util.Date
import ua.com.renritra.R

fun UIEvrivelNotification.buildRatingTitle(
    context: Context,
    tripDate: Date
): String {
    return context.getString(R.string.rate_notification_title_b, tripDate.formatFullDate())
}

fun buildOrderTitle(
    context: Context, userName: String?
): String {
    var notificationTitle = context.getStringL(R.string.how_was_your_trip)

    // A null or empty name keeps the plain localized title. Otherwise the name goes into the
    // format with that title, whose first letter is lowercased, so "Abc" becomes "abc" after the
    // name.
    if (!userName.isNullOrEmpty()) {
        notificationTitle = context.getString(
            R.string.format_rate_trip_notification_order_title, userName,
            notificationTitle.let {
                it.replaceFirstChar { firstChar -> firstChar.lowercase() }
            }
        )
    }

    return notificationTitle
}

fun UIEvrivelNotification.buildOrderInfo(
    context: Context,
    tripDate: Date
): String {
    // Without a driver name, the format that leaves the name out is used. Both forms take the
    // localized trip word and the full trip date.
    return if (extra.driverName != null) {
        context.getString(
            R.string.format_rate_trip_notification_order_info,
            extra.driverName,
            context.getStringL(R.string.trip),
            tripDate.formatFullDate()
        )
    } else {
        context.getString(
            R.string.format_rate_trip_notification_order_info_without_driver_name,
            context.getStringL(R.string.trip),
            tripDate.formatFullDate()
        )
    }
}
