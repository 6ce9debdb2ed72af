/*
 * Info-icon notice card whose title and description resources are chosen from a ride status code.
 * Both lookups run inside the superclass constructor arguments, before the instance exists, which
 * is why they sit in the companion object rather than being instance methods.
 */
package app.notice

import android.content.Context
import app.di2.DrawableIds
import app.di2.StringIds
import app.localization.getStringL

class PushRideStatus(activityContext: Context, statusExtra: Int) : NoticeCard(
    DrawableIds.ic_push_info,
    mainText = activityContext.getStringL(titleRes(statusExtra)),
    descriptionText = activityContext.getStringL(descriptionRes(statusExtra)),
) {

    companion object {

        /**
         * Codes 1110 through 1114 each map to their own title; any other code, for example 1200,
         * falls back to pseudo_push_status_default.
         */
        private fun titleRes(statusExtra: Int): Int {
            return when (statusExtra) {
                1110 -> StringIds.pseudo_push_status_1110_title
                1111 -> StringIds.pseudo_push_status_1111_title
                1112 -> StringIds.pseudo_push_status_1112_title
                1113 -> StringIds.pseudo_push_status_1113_title
                1114 -> StringIds.pseudo_push_status_1114_title
                else -> StringIds.pseudo_push_status_default
            }
        }

        /**
         * Mirrors titleRes code for code; an unknown code returns the same default resource as the
         * title, so title and description then read identically.
         */
        private fun descriptionRes(statusExtra: Int): Int {
            return when (statusExtra) {
                1110 -> StringIds.pseudo_push_status_1110_description
                1111 -> StringIds.pseudo_push_status_1111_description
                1112 -> StringIds.pseudo_push_status_1112_description
                1113 -> StringIds.pseudo_push_status_1113_description
                1114 -> StringIds.pseudo_push_status_1114_description
                else -> StringIds.pseudo_push_status_default
            }
        }
    }
}
