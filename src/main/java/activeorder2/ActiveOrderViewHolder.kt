/*
 * Binds the driver card of an active order and counts its waiting time. The widgets are looked up
 * once in the constructor. The call, message, cancel and avatar taps go to the adapter, but each
 * `bind` replaces the cancel tap with a route callback. `bind` fills driver, vehicle and status
 * texts and picks which action icons show. As a last step it starts or stops the shared idle
 * timer. The holder is the timer's `TickListener`, so each tick rewrites the status description
 * with free or paid waiting time.
 */
package activeorder2

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import imageloader.displayCircle
import app.localization.getLocalizedFormattedString
import app.localization.getLocalizedString
import app.order.model.DeliveryActiveOrder
import app.order.text.buildOrderTitle
import app.mapping.formatTwoDecimals
import app.order.text.getAddressLine
import app.order.text.getDriverContactText
import app.order.text.getFullAddressText
import app.order.text.getOrderStatusText
import app.order.text.getScheduledText
import app.order.text.getStatusDrawableRes
import app.order.text.getWaitingMinutesText
import app.order.text.setColoredText
import app.order2.canUserCancelThisOrder
import app.order2.hasPendingCharge
import app.order2.isAccepted
import app.order2.isCompleted
import app.order2.isConfirmed
import app.order2.isRunning
import app.payment.model.TimestampProvider
import app.di2.DrawableIds
import app.di.ViewIds as IdResources
import app.resources.ResourceIds
import app.ride.Driver
import app.tracking2.Scheduler
import app.tracking2.TickListener
import app.text.formatMinutesSeconds
import app.text.secondsToMillis
import app.ui.ext.copyToClipboard
import app.ui.ext.hide
import app.ui.ext.setVisible
import app.ui.ext.show
import kotlin.math.absoluteValue

/**
 * Depends on the NTP time provider and the idle timer for waiting-time counting.
 * showUnreadMessages switches the card to a message-only mode with an unread indicator.
 */
class ActiveOrderViewHolder(
    containerView: View,
    adapter: ActiveOrderAdapter,
    private val ntpTimeProvider: TimestampProvider,
    private val idleTimer: Scheduler,
    private val showUnreadMessages: Boolean
) : BaseCardViewHolder(containerView), TickListener {

    // region Widget references
    private val avatarImage: ImageView = containerView.findViewById(IdResources.ivDriverAvatar)
    private val ratingText: TextView = containerView.findViewById(IdResources.tvDriverRating)
    private val driverNameText: TextView = containerView.findViewById(IdResources.tvDriverName)
    private val experienceText: TextView = containerView.findViewById(IdResources.tvDriverExperience)
    private val reviewsText: TextView = containerView.findViewById(IdResources.tvDriverRides)
    private val callIcon: ImageView = containerView.findViewById(IdResources.ivCall)
    private val messageIcon: View = containerView.findViewById(IdResources.ibMessage)
    private val displayStatus: TextView = containerView.findViewById(IdResources.tvActiveOrderStatus)
    private val lastUpdateTime: TextView = containerView.findViewById(IdResources.tvActiveOrderStatusDescr)
    private val carInfoBlock: LinearLayout = containerView.findViewById(IdResources.ltActiveOrderVehicleInfo)
    private val riderNumberText: TextView = containerView.findViewById(IdResources.tvLicensePlate)
    private val carInfoText: TextView = containerView.findViewById(IdResources.tvCarInfo)
    private val cancelAction: Button = containerView.findViewById(IdResources.btCancelOrder)
    private val ivUnreadMessagesIndicator =
        containerView.findViewById<ImageView>(IdResources.ivUnreadMessagesIndicator)
    // endregion

    private val spannableBuilder = SpannableStringBuilder()

    /**
     * The cancel listener set here lasts only until the first `bind`, which replaces it.
     */
    init {
        callIcon.setOnClickListener { adapter.dispatchItemClick(this, it) }
        messageIcon.setOnClickListener { adapter.dispatchItemClick(this, it) }
        cancelAction.setOnClickListener { adapter.dispatchItemClick(this, it) }
        avatarImage.setOnClickListener { adapter.dispatchItemClick(this, it) }
    }

    // region Card rendering
    private fun displayOrderInfo(
        context: Context,
        order: DeliveryActiveOrder
    ): Boolean {
        // Copies the order's full address text and confirms with a short toast. Returning true
        // marks the long click as handled.
        context.copyToClipboard(
            description = CLIPBOARD_LABEL,
            text = order.getFullAddressText(context)
        )
        Toast.makeText(context, ResourceIds.orderInfoCopied, Toast.LENGTH_SHORT).show()
        return true
    }

    private fun setupActionButtons(
        hasUnread: Boolean,
        order: DeliveryActiveOrder,
        driver: Driver
    ) {
        // The indicator is hidden first, so it can reappear only in the unread-messages branch.
        ivUnreadMessagesIndicator.hide()
        when {
            showUnreadMessages && !order.isConfirmed -> {
                callIcon.hide()
                messageIcon.show()
                ivUnreadMessagesIndicator.setVisible(hasUnread)
            }
            order.isConfirmed -> {
                callIcon.hide()
                messageIcon.hide()
            }
            else -> {
                // The call icon shows unless the driver `hasDisabilityType`; messaging is always
                // offered here.
                callIcon.setVisible(!driver.hasDisabilityType())
                messageIcon.show()
            }
        }
    }

    /**
     * For an active idle period, schedules the timer with elapsed waiting time minus the 180000 ms
     * free part. Example: 60 s of earlier idle plus 30 s of current idle gives
     * 90000-180000=-90000, which is still inside the free period.
     */
    private fun startTimerIfNecessary(order: DeliveryActiveOrder) {
        val idle = order.idle
        if (idle.idleActive) {
            // Without a start time the function returns without scheduling or stopping the timer.
            val start = idle.activeIdleStartedAt
                ?.toLong()
                ?: return
            // The first three minutes of waiting are free
            val alreadyIdle =
                idle.totalIdleSeconds.secondsToMillis() + ntpTimeProvider.currentTimeMillis() -
                        start.secondsToMillis() - 180000L
            idleTimer.schedule(alreadyIdle, this)
        } else {
            idleTimer.stop()
        }
    }
    // endregion

    // region TickListener
    override fun onTick(diff: Long) {
        // A negative diff means the order is still inside the free period. Only the absolute value
        // is shown as minutes and seconds.
        val prefixRes = if (diff < 0L) ResourceIds.freeWaiting else ResourceIds.paidWaiting
        val time = diff.absoluteValue.formatMinutesSeconds()
        val promptText = itemView.context.getLocalizedString(prefixRes)
        needStatus(promptText, time)
    }

    private fun needStatus(promptText: String, time: String) {
        val context = itemView.context
        val needText = context.getLocalizedFormattedString(
            ResourceIds.waitingTimeFormat,
            promptText,
            time
        )
        // The coloring offset is the prompt length plus 2, so it tracks the localized prompt text.
        lastUpdateTime.text = spannableBuilder.setColoredText(
            context,
            needText,
            promptText.length + 2
        )
    }
    // endregion

    fun bind(
        activeOrder: DeliveryActiveOrder,
        activeOrderCallback: ActiveOrderAdapter.ActiveOrderCallback,
        etaInfoProvider: Int,
        isUnreadMessages: Boolean
    ) {
        // Without a driver, nothing is bound and no timer is started or stopped.
        val driver = activeOrder.driver ?: return

        val context = itemView.context

        displayStatus.text = activeOrder.getOrderStatusText(context)
        displayStatus.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            activeOrder.getStatusDrawableRes(),
            0
        )

        carInfoBlock.setOnLongClickListener {
            displayOrderInfo(context, activeOrder)
        }

        riderNumberText.text = activeOrder.vehicle?.licensePlate.orEmpty()
        carInfoText.text = activeOrder.getAddressLine(context)

        driverNameText.text = activeOrder.getDriverContactText(context)
        ratingText.text = driver.rating.formatTwoDecimals()
        avatarImage.displayCircle(driver.avatarUrl, DrawableIds.avatarPlaceholder)

        reviewsText.show()
        // The Int passed as etaInfoProvider is used here as the free waiting time.
        reviewsText.text = activeOrder.getWaitingMinutesText(
            context = context,
            freeWaitingTime = etaInfoProvider
        )
        // The experience text is shown only when completedOrders is known, yet its content comes
        // from `getScheduledText`.
        if (driver.completedOrders == null) {
            experienceText.hide()
        } else {
            experienceText.show()
            experienceText.text = activeOrder.getScheduledText(context)
        }

        when {
            // The branches are checked in order: running or completed first, then an accepted
            // order whose driver has processing orders, then a pending charge.
            activeOrder.isRunning || activeOrder.isCompleted -> {
                lastUpdateTime.show()
                lastUpdateTime.text = activeOrder.buildOrderTitle(
                    context,
                    true
                )
            }
            activeOrder.isAccepted && driver.hasProcessingOrders -> {
                lastUpdateTime.show()
                lastUpdateTime.text =
                    context.getLocalizedString(ResourceIds.driverCompletingPreviousOrder)
            }
            activeOrder.hasPendingCharge && !activeOrder.isConfirmed -> {
                // No text is set here, so the view keeps its earlier text until the timer's next
                // tick rewrites it.
                lastUpdateTime.show()
            }
            else -> {
                lastUpdateTime.hide()
            }
        }

        cancelAction.setVisible(activeOrder.canUserCancelThisOrder)


        setupActionButtons(isUnreadMessages, activeOrder, driver)

        cancelAction.setOnClickListener { activeOrderCallback.onRouteClick(activeOrder) }
        // Runs last, so once ticks start they overwrite the status description set above.
        startTimerIfNecessary(activeOrder)
    }

    private companion object {

        /**
         * Used as the clip description when copying the address text.
         */
        private const val CLIPBOARD_LABEL = "Zephyrcab order info"
    }
}
