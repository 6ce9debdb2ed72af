/*
 * Fills the active-order driver header with the driver's name, rating, avatar, ride count and time
 * in service in one bindDriver call. Each bind hides the call and message buttons, so the header
 * only shows information.
 */
package ua.com.renritra.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import app.order.ui2.Driver
import app.ui.ext.hide
import app.ui.ext.show
import app.di.ViewIds
import app.imageloader.loadImageCircle
import app.mapping.OrderTextFormatter
import app.mapping.formatTwoDecimals
import ua.com.renritra.R

class DriverHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.layout_active_order_driver_info, this)
    }

    fun bindDriver(driver: Driver, rateBonusAmount: Int) {
        findViewById<TextView>(ViewIds.tvDriverName).text =
            OrderTextFormatter.driverDisplayName(context, driver.name, driver.disabilityType)
        findViewById<TextView>(ViewIds.tvDriverRating).text = driver.rating.formatTwoDecimals()
        findViewById<ImageView>(ViewIds.ivDriverAvatar).loadImageCircle(
            model = driver.avatarUrl,
            placeholderRes = R.drawable.ic_img_driver_avatar
        )
        // Hidden on every bind, and nothing in this class shows them again.
        findViewById<ImageButton>(ViewIds.ivCall).hide()
        findViewById<FrameLayout>(ViewIds.ibMessage).hide()
        // The rides label combines the completed order count with rateBonusAmount.
        findViewById<TextView>(ViewIds.tvDriverRides).apply {
            show()
            text = OrderTextFormatter.driverRidesLabel(context, driver.completedOrders, rateBonusAmount)
        }
        // The else branch calls show, so a line hidden for an earlier driver with no registration
        // date comes back. Without a date it is hidden rather than left with stale text.
        if (driver.registeredAt == null) {
            findViewById<TextView>(ViewIds.tvDriverExperience).hide()
        } else {
            findViewById<TextView>(ViewIds.tvDriverExperience).apply {
                show()
                text = OrderTextFormatter.driverServiceTimeLabel(context, driver.registeredAt)
            }
        }
    }
}
