/*
 * Holds a drawable icon resource and the hint and message strings for one notification.
 */
package ua.com.renritra.uicomponents.contract.model

import androidx.annotation.DrawableRes

data class NotificationItem(
    @DrawableRes
    val iconResId: Int,
    val hint: String,
    val message: String
)
