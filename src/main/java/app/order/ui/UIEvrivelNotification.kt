/*
 * Models a notification for the UI as a type, an integer priority, display data and optional extra
 * fields. Which extra fields are set depends on the notification. Because Extra overrides equals
 * and hashCode, the generated equality of UIEvrivelNotification also ignores the fields Extra
 * leaves out. So two notifications that differ only in those fields compare equal and hash alike.
 */
package app.order.ui

import app.order4.OrderSystem
import ua.com.renritra.domain.models.order.Route
import androidx.annotation.DrawableRes
import java.util.Date
import ua.com.renritra.domain.models.StoriesPost
import ua.com.renritra.domain.models.events.PromoEvent

data class UIEvrivelNotification(
    val type: NotificationType,
    val priority: Int,
    val uiData: UIData,
    val extra: Extra = Extra()
) {
    enum class NotificationType(val label: String) {
        ORDER("order"),
        WHATS_NEW("whats_new"),
        ONBOARDING("onboarding"),
        DEBT("debt"),
        /**
         * RATE_TRIP_GROUP and RATE_TRIP_GROUP_B share the label "rate_trip", so the label alone
         * does not tell them apart.
         */
        RATE_TRIP_GROUP("rate_trip"),
        RATE_TRIP_GROUP_B("rate_trip"),
        FEEDBACK("feedback"),
        APP_UPDATE("app_update"),
        CHARITY_AND_HELP("charity_and_help"),
        STORIES("stories"),
    }

    data class UIData(
        @DrawableRes
        val iconResId: Int = 0,
        val title: String = "",
        val message: String = ""
    )

    /**
     * Every field defaults to null, so the default Extra() carries no extra data.
     */
    data class Extra(
        val event: PromoEvent? = null,
        val orderUid: String? = null,
        val route: Route? = null,
        val feedTime: Long? = null,
        val feedbackId: String? = null,
        val creationTime: Date? = null,
        val orderRate: Float? = null,
        val driverAvatarUrl: String? = null,
        val driverName: String? = null,
        val createdAt: Date? = null,
        val userName: String? = null,
        val orderSystem: OrderSystem? = null,
        val storiesPost: StoriesPost? = null,
        val isClickedRateTrip: Boolean? = null
    ) {
        // feedTime, orderSystem and isClickedRateTrip take no part in equality
        override fun equals(other: Any?): Boolean {
            // A non-Extra argument falls through to Any.equals, which compares identity and so
            // returns false here.
            if (other is Extra) {
                return orderUid == other.orderUid
                        && route == other.route
                        && event == other.event
                        && feedbackId == other.feedbackId
                        && creationTime == other.creationTime
                        && orderRate == other.orderRate
                        && driverAvatarUrl == other.driverAvatarUrl
                        && driverName == other.driverName
                        && createdAt == other.createdAt
                        && userName == other.userName
                        && storiesPost == other.storiesPost
            } else {
                return super.equals(other)
            }
        }

        /**
         * Combines the same eleven fields that equals compares, multiplying by 31 at each step and
         * using 0 for null, so equal Extras hash equal. A field added to one of the two methods
         * must also be added to the other.
         */
        override fun hashCode(): Int {
            var result = orderUid?.hashCode() ?: 0
            result = 31 * result + (route?.hashCode() ?: 0)
            result = 31 * result + (event?.hashCode() ?: 0)
            result = 31 * result + (feedbackId?.hashCode() ?: 0)
            result = 31 * result + (creationTime?.hashCode() ?: 0)
            result = 31 * result + (orderRate?.hashCode() ?: 0)
            result = 31 * result + (driverAvatarUrl?.hashCode() ?: 0)
            result = 31 * result + (driverName?.hashCode() ?: 0)
            result = 31 * result + (createdAt?.hashCode() ?: 0)
            result = 31 * result + (userName?.hashCode() ?: 0)
            result = 31 * result + (storiesPost?.hashCode() ?: 0)
            return result
        }
    }
}
