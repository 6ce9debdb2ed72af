/*
 * Green-star notification about the vehicle class, whose title is a format string filled with a
 * localised comfort level and car class name.
 */
package ua.com.renritra.view.notification.notifications

import android.content.Context
import ua.com.renritra.R
import ua.com.renritra.util.getCarClassNameString
import ua.com.renritra.util.getStringL
import ua.com.renritra.util.toLocalisedComfortLevel

class HigherClassNotification(activityContext: Context, comfortLevel: String?, carType: String?) : EvrivelNotification(
    iconRes = R.drawable.ic_push_star_green,
    title = activityContext.getStringL(
        R.string.pseudo_push_title_vehicle_class_android, *titleArgs(activityContext, comfortLevel, carType)
    ),
    description = activityContext.getStringL(R.string.pseudo_push_description_vehicle_class)
) {

    companion object {
        /**
         * Returns the two format arguments in order, comfort level then class name, spread into
         * getStringL for the title string.
         */
        private fun titleArgs(activityContext: Context, comfortLevel: String?, carType: String?): Array<Any> {
            // A null comfortLevel gives an empty first argument.
            val upLevel = comfortLevel?.toLocalisedComfortLevel(activityContext) ?: ""
            // A null carType is passed as an empty string, and the class name is lowercased in the
            // default locale.
            val className = getCarClassNameString(activityContext, carType ?: "").lowercase(java.util.Locale.getDefault())
            return arrayOf(upLevel, className)
        }
    }
}
