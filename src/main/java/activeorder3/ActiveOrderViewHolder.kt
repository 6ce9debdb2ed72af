/*
 * Binds the driver card of an active ride-hailing order and runs its live idle timer. The
 * constructor looks up the views and sends clicks on the call icon, message button, cancel button
 * and avatar to the adapter along with this holder. bind then fills the driver, vehicle and status
 * views, picks the contact buttons, and ends by starting or stopping the idle timer. While the
 * timer is scheduled, onTick rewrites statusDescription with a free or paid idle label, so bind,
 * the route helpers and the timer all write to that one view.
 */
package activeorder3

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import app.ui.ext.copyToClipboard
import app.ui.ext.getDimenPixelSize
import app.ui.ext.hide
import app.ui.ext.setVisible
import app.ui.ext.show
import app.tracking2.Scheduler
import app.tracking2.TickListener
import app.imageloader.loadImage
import app.localization.LocalizedStrings
import app.mapping.CarImageHelper
import app.mapping.OrderTextFormatter
import app.mapping.formatTwoDecimals
import app.payment.model.TimestampProvider
import app.ride.support.isAccepted
import app.ride.support.isCompleted
import app.ride.support.isIdle
import app.ride.support.isRunning
import app.ride.support.isSharedTrip
import app.ride.support.isSingleRide
import app.ride.Driver
import app.text.formatMinutesSeconds
import app.text.secondsToMillis
import ua.com.renritra.R
import ua.com.renritra.domain.models.order.active.RideHailingActiveOrder
import kotlin.math.abs

class ActiveOrderViewHolder(
    containerView: View,
    adapter: ActiveOrderAdapter,
    private val ntpTimeProvider: TimestampProvider,
    private val idleTimer: Scheduler,
    private val unreadEnabled: Boolean
) : BaseOrderHolder(containerView), TickListener {
    private val driverAvatar: ImageView
    private val driverRating: TextView
    private val driverName: TextView
    private val driverExperience: TextView
    private val driverRides: TextView
    private val callIcon: ImageView
    private val messageButton: View
    private val statusText: TextView
    private val statusDescription: TextView
    private val vehicleInfoLayout: LinearLayout
    private val licensePlate: TextView
    private val carInfo: TextView
    private val cancelButton: Button
    private val unreadIndicator: ImageView
    private val spaceView: View
    private val jamsInfo: TextView
    private val jamsSpace: View
    /**
     * The same builder is passed to colorizePrefix on every tick instead of a new one being
     * created each time.
     */
    private val timerText: SpannableStringBuilder

    init {
        timerText = SpannableStringBuilder()
        driverAvatar = containerView.findViewById(R.id.ivDriverAvatar)
        driverRating = containerView.findViewById(R.id.tvDriverRating)
        driverName = containerView.findViewById(R.id.tvDriverName)
        driverExperience = containerView.findViewById(R.id.tvDriverExperience)
        driverRides = containerView.findViewById(R.id.tvDriverRides)
        callIcon = containerView.findViewById(R.id.ivCall)
        messageButton = containerView.findViewById(R.id.ibMessage)
        statusText = containerView.findViewById(R.id.tvActiveOrderStatus)
        statusDescription = containerView.findViewById(R.id.tvActiveOrderStatusDescr)
        vehicleInfoLayout = containerView.findViewById(R.id.ltActiveOrderVehicleInfo)
        licensePlate = containerView.findViewById(R.id.tvLicensePlate)
        carInfo = containerView.findViewById(R.id.tvCarInfo)
        cancelButton = containerView.findViewById(R.id.btCancelOrder)
        unreadIndicator = containerView.findViewById(R.id.ivUnreadMessagesIndicator)
        spaceView = containerView.findViewById(R.id.space)
        jamsInfo = containerView.findViewById(R.id.tvActiveOrderJamsInfo)
        jamsSpace = containerView.findViewById(R.id.spaceJams)
        // These listeners pass the holder and the clicked view so the adapter can tell which
        // control was hit. A view keeps only one click listener, so the cancel listener set in
        // bind replaces the one set here.
        callIcon.setOnClickListener { adapter.onViewClick(this, it) }
        messageButton.setOnClickListener { adapter.onViewClick(this, it) }
        cancelButton.setOnClickListener { adapter.onViewClick(this, it) }
        driverAvatar.setOnClickListener { adapter.onViewClick(this, it) }
    }

    /**
     * Long-click handler for the vehicle info: copies the vehicle description to the clipboard and
     * shows a toast with duration 0, which is Toast.LENGTH_SHORT. Returning true marks the long
     * click as consumed.
     */
    private fun copyOrderInfo(context: Context, order: RideHailingActiveOrder): Boolean {
        context.copyToClipboard("Rydex order info", CarImageHelper.getVehicleDescription(order, context))
        Toast.makeText(context, R.string.copied, 0).show()
        return true
    }

    /**
     * With unread messages enabled and a non-shared trip, the call icon is hidden and the
     * message button is shown; shared trips hide both contact buttons.
     */
    private fun updateContactButtons(unreadVisible: Boolean, order: RideHailingActiveOrder, driver: Driver) {
        if (unreadEnabled && !order.isSharedTrip()) {
            callIcon.hide()
            messageButton.show()
            unreadIndicator.setVisible(unreadVisible)
        } else if (order.isSharedTrip()) {
            callIcon.hide()
            messageButton.hide()
            unreadIndicator.hide()
        } else {
            // In this branch the call icon is shown only when the driver has no disability type,
            // and the unread indicator keeps whatever visibility an earlier bind gave it.
            callIcon.setVisible(!driver.hasDisabilityType())
            messageButton.show()
        }
    }

    /**
     * Schedules idleTimer only when the order's idle is active and has a start time. An active
     * idle without a start time returns without touching the timer, and an inactive idle stops it.
     */
    private fun startIdleTimer(order: RideHailingActiveOrder) {
        val tripIdle = order.idle
        if (tripIdle.idleActive) {
            val idleStartTimeDelta = tripIdle.activeIdleStartedAt
            if (idleStartTimeDelta != null) {
                // 180000 ms: three-minute offset applied to the idle timer value
                val timerValueMs = tripIdle.totalIdleSeconds.secondsToMillis() + ntpTimeProvider.currentTimeMillis() - idleStartTimeDelta.secondsToMillis() - 180000L
                idleTimer.schedule(timerValueMs, this)
                statusDescription.show()
                return
            }
            return
        }
        idleTimer.stop()
    }

    private fun updateRouteInfo(order: RideHailingActiveOrder, context: Context) {
        updateStatusDescription(context, order)
        updateTrafficEstimates(context, order)
    }

    /**
     * Exactly one of spaceView or the jamsInfo/jamsSpace pair ends up visible. With traffic data
     * the jams text is shown with its icon on the left; with no estimates or no traffic data the
     * plain spacer is shown instead.
     */
    private fun updateTrafficEstimates(context: Context, order: RideHailingActiveOrder) {
        val estimates = order.estimates
        val trafficEstimates = estimates?.trafficRouteEstimated

        if (estimates != null && trafficEstimates != null) {
            spaceView.hide()
            jamsInfo.show()
            jamsSpace.show()
            jamsInfo.text = OrderTextFormatter.trafficJamsText(context, trafficEstimates)
            jamsInfo.setCompoundDrawablesWithIntrinsicBounds(OrderTextFormatter.trafficIcon(trafficEstimates), 0, 0, 0)
            jamsInfo.setCompoundDrawablePadding(context.getDimenPixelSize(R.dimen.min_dimen))
        } else {
            spaceView.show()
            jamsInfo.hide()
            jamsSpace.hide()
        }
    }

    private fun updateStatusDescription(context: Context, order: RideHailingActiveOrder) {
        statusDescription.text = OrderTextFormatter.cityTitle(order, context, true)
        statusDescription.show()
    }

    /**
     * A negative tick count selects the free-idle label, while zero or a positive count selects
     * the paid one. The time is formatted from the absolute value, so −90 and 90 show the same
     * duration.
     */
    override fun onTick(serverTicks: Long) {
        val titleRes = if (serverTicks < 0) R.string.free_idle_timer else R.string.paid_idle_timer
        val timeString = abs(serverTicks).formatMinutesSeconds()
        val context = itemView.context
        val title = LocalizedStrings.getLocalizedString(context, titleRes)
        val timer = OrderTextFormatter.colorizePrefix(
            builder = timerText,
            context = context,
            str = LocalizedStrings.getLocalizedFormattedString(context, R.string.format_timer, title, timeString),
            coloredLength = title.length + 2
        )
        // While the timer keeps ticking, this replaces any text that bind put in
        // statusDescription.
        statusDescription.text = timer
    }

    /**
     * Without a driver this returns at once, so a recycled holder keeps the previous order's
     * views, listeners and timer state.
     */
    fun bind(activeOrder: RideHailingActiveOrder, activeOrderCallback: ActiveOrderAdapter.ActiveOrderCallback, ridesCount: Int, unreadVisible: Boolean) {
        val driver = activeOrder.driver ?: return
        val context = itemView.context
        val formatter = OrderTextFormatter
        statusText.text = formatter.activeOrderTitle(activeOrder, context)
        val statusCompoundDrawableEnd = formatter.statusIcon(activeOrder)
        statusText.setCompoundDrawablesWithIntrinsicBounds(0, 0, statusCompoundDrawableEnd, 0)
        // Set again on each bind so a long click copies the order that is currently bound.
        vehicleInfoLayout.setOnLongClickListener { copyOrderInfo(context, activeOrder) }
        licensePlate.text = activeOrder.vehicle?.licensePlate ?: ""
        carInfo.text = CarImageHelper.getVehicleSubtitle(activeOrder, context)
        driverName.text = formatter.driverDisplayNameFor(activeOrder, context)
        driverRating.text = driver.rating.formatTwoDecimals()
        driverAvatar.loadImage(model = driver.avatarUrl, placeholderRes = R.drawable.ic_img_driver_avatar)
        driverRides.show()
        driverRides.text = formatter.driverRidesText(activeOrder, context, ridesCount)
        val registeredAt = driver.registeredAt
        // Experience is shown only when a registration time exists, even though its text is built
        // from the whole order.
        if (registeredAt == null) {
            driverExperience.hide()
        } else {
            driverExperience.show()
            driverExperience.text = formatter.driverServiceTimeText(activeOrder, context)
        }
        when {
            activeOrder.isRunning() -> updateRouteInfo(activeOrder, context)
            activeOrder.isCompleted() -> statusDescription.apply {
                show()
                text = formatter.cityTitle(activeOrder, context, true)
            }
            // An accepted order gets a status line only while its driver has processing orders;
            // otherwise it falls through to the hide branch.
            activeOrder.isAccepted() && driver.hasProcessingOrders -> statusDescription.apply {
                show()
                text = LocalizedStrings.getLocalizedString(context, R.string.active_order_accepted_driver_status)
            }
            activeOrder.isIdle() && !activeOrder.isSharedTrip() -> statusDescription.show()
            else -> statusDescription.hide()
        }
        cancelButton.setVisible(activeOrder.isSingleRide())
        updateContactButtons(unreadVisible, activeOrder, driver)
        // Cancel clicks from here on go to the callback with the bound order, not to the adapter.
        cancelButton.setOnClickListener { activeOrderCallback.onOrderCancelClick(activeOrder) }
        // This must stay last: it may show statusDescription again after the when block hid it,
        // and it starts or stops the shared idle timer for this order.
        startIdleTimer(activeOrder)
    }
}
