/*
 * Callbacks the cards use to report a tap, a trip rating as an integer, or a feedback choice, each
 * with its notification.
 */
package ua.com.renritra.view.bottomnotifications

import app.order.ui.UIEvrivelNotification
import ua.com.renritra.view.SupportView

interface OnNotificationClickListener {
    fun onOrderRateClick(notification: UIEvrivelNotification, rate: Int)
    fun onNotificationClick(notification: UIEvrivelNotification)
    fun onFeedbackClick(notification: UIEvrivelNotification, selection: SupportView.ProblemStatus)
}
