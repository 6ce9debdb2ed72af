/*
 * Builds a card about a vehicle class, with a green star icon, a localized title filled from the
 * class label and driver name, and a fixed localized description.
 */
package app.notification

import android.content.Context
import app.localization.getLocalizedFormattedString
import app.localization.getLocalizedString
import app.mapping.OrderTextFormatter
import app.notice.NoticeCard
import ua.com.renritra.R

/**
 * formatArgs is top-level because superclass constructor arguments cannot use this instance.
 */
class VehicleClassPushNotification(activityContext: Context, carClass: String?, carName: String?) : NoticeCard(
    R.drawable.ic_push_star_green,
    mainText = activityContext.getLocalizedFormattedString(
        R.string.pseudo_push_title_vehicle_class_android,
        *formatArgs(activityContext, carClass, carName)
    ),
    descriptionText = activityContext.getLocalizedString(R.string.pseudo_push_description_vehicle_class)
)

/**
 * Returns exactly two format arguments, in title order: the short class label, then the lowercased
 * display name.
 */
private fun formatArgs(context: Context, carClass: String?, carName: String?): Array<Any> {
    val combined: MutableList<Any> = ArrayList()
    /**
     * A null class or a null label both become an empty string, so the title always gets two
     * arguments.
     */
    combined.add(if (carClass == null) "" else OrderTextFormatter.carClassLabelShort(carClass, context) ?: "")
    /**
     * A null carName is passed as an empty string.
     */
    combined.add(OrderTextFormatter.driverDisplayName(context, carName ?: "", null).lowercase())
    return combined.toTypedArray()
}
