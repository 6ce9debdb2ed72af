/*
 * Immutable notification row: icon drawable resource, hint and message.
 */
package ui.model

import androidx.annotation.DrawableRes

data class NotificationItem(
    @DrawableRes val iconResId: Int,
    val hint: String,
    val message: String
)
