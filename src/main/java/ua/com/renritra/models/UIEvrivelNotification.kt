/*
 * Holds a notification ready for display: its kind, an integer priority, the icon, title and
 * message to show, and an optional payload whose equality ignores the feed time.
 */
package ua.com.renritra.models

import androidx.annotation.DrawableRes
import ua.com.renritra.domain.models.events.PromoEvent
import ua.com.renritra.domain.models.order.Route

data class UIEvrivelNotification(
    val type: NotificationType,
    val priority: Int,
    val uiData: UIData,
    val extra: Extra = Extra()
) {
    enum class NotificationType {
        ORDER, WHATS_NEW, ONBOARDING, DEBT, RATE_TRIP, FEEDBACK
    }

    data class UIData(
        @DrawableRes
        val iconResId: Int = 0,
        val title: String = "",
        val message: String = ""
    )

    data class Extra(
        val event: PromoEvent? = null,
        val orderUid: String? = null,
        val route: Route? = null,
        val feedTime: Long? = null,
        val feedbackId: String? = null
    ) {
        // feedTime is not part of equality or the hash
        override fun equals(other: Any?): Boolean {
            if (other is Extra) {
                // Two Extras with the same orderUid, route, event and feedbackId are equal even
                // when feedTime differs, so whole notifications compared by data class equality
                // match too.
                return orderUid == other.orderUid && route == other.route && event == other.event && feedbackId == other.feedbackId
            }
            return super.equals(other)
        }

        override fun hashCode(): Int {
            // Mixes the same four fields as equals, with null counting as 0, so equal Extras
            // always hash alike.
            var result = orderUid?.hashCode() ?: 0
            result = 31 * result + (route?.hashCode() ?: 0)
            result = 31 * result + (event?.hashCode() ?: 0)
            result = 31 * result + (feedbackId?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Extra(event=$event, orderUid=$orderUid, route=$route, feedTime=$feedTime, feedbackId=$feedbackId)"
        }
    }
}
