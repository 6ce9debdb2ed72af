/*
 * Compound view that inflates the driver info layout into itself. Each bind fills in the driver's
 * name with rating, the rides label and, when known, time in service, all worded by
 * OrderTextFormatter.
 */
package ua.com.renritra.screen.chat.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import app.chat.model.ChatUiDriver
import app.di.ViewIds
import app.mapping.OrderTextFormatter
import app.ui.ext.hide
import app.ui.ext.show
import ua.com.renritra.R

class ChatDriverInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    init {
        inflate(context, R.layout.layout_chat_driver_info_view, this)
    }

    fun bind(driver: ChatUiDriver, ordersCount: Int) {
        // Name and rating are joined with a comma, so a rating of 4.8 gives "<display name>, 4.8".
        findViewById<TextView>(ViewIds.tvDriverName).text =
            OrderTextFormatter.driverDisplayName(context, driver.name, driver.disabilityType) + ", " + driver.rating.toString()
        findViewById<TextView>(ViewIds.tvDriverRides).apply {
            show()
            val ridesText = OrderTextFormatter.driverRidesLabel(this@ChatDriverInfoView.context, driver.completedOrders, ordersCount)
            text = ridesText
        }
        // Without a registration date the experience row is hidden; the else branch shows it
        // again, since bind may run on a view hidden earlier.
        if (driver.registeredAt == null) {
            findViewById<TextView>(ViewIds.tvDriverExperience).hide()
        } else {
            findViewById<TextView>(ViewIds.tvDriverExperience).apply {
                show()
                val serviceTimeText = OrderTextFormatter.driverServiceTimeLabel(this@ChatDriverInfoView.context, driver.registeredAt)
                text = serviceTimeText
            }
        }
    }
}
