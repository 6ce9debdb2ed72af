/*
 * Fills the views of an active ride-hailing order screen from a RideHailingActiveOrder and its
 * UiData. Each public bind method takes one view holder and sets its text, icons, visibility,
 * margins and click listeners. Text comes from OrderTextFormatter and the order's support getters,
 * and clicks go to an ActiveOrderAdapter.ActiveOrderCallback or an OrderEventHandler. The object
 * keeps no state of its own. Driver-search state lives on the holders as offset and randomOffset,
 * so binding the same holder again keeps adding to it.
 */
package activeorder3

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import imageloader.displayCircle
import app.layout.asTwinLeftTextCell
import app.layout.asTwinRightTextCell
import app.localization.getLocalizedString
import app.mapping.OrderTextFormatter
import app.mapping.joinAddresses
import app.order.ui.ActiveOrderState
import app.order.ui.ActiveOrderState.UiData
import app.ride.support.getAdditionalConditions
import app.ride.support.getCurrencySymbol
import app.ride.support.getDeliveryDescription
import app.ride.support.getPaymentMethod
import app.ride.support.getRiderContact
import app.ride.support.getRouteStops
import app.ride.support.getTotalCostAmount
import app.ride.support.isDeliveryCar
import app.ride.support.isDriverCar
import app.ride.support.isEvacuationCar
import app.ride.support.isRunning
import app.ride.support.isSharedTrip
import app.ride.support.isWaitingForProcessing
import app.ride2.CashDiscountEligibility
import app.text.millisToMinutes
import app.ui.ext.boolToAlpha
import app.ui.ext.getDimenPixelSize
import app.ui.ext.hide
import app.ui.ext.invisible
import app.ui.ext.setTextSizeRes
import app.ui.ext.setVisible
import app.ui.ext.show
import kotlin.math.abs
import orderui2.OrderEventHandler
import mathutils.MathUtils
import ua.com.renritra.R
import ua.com.renritra.domain.models.growth.CancelBtnGroup
import ua.com.renritra.domain.models.growth.DriverSearchStatusLoaderGroup
import ua.com.renritra.domain.models.growth.DriverSearchStatusProgressBarGroup
import ua.com.renritra.domain.models.order.active.RideHailingActiveOrder
import ui.helpers.applyState
import ui.helpers.isEnabled
import app.timer.CountdownTicker

object ActiveOrderBinder {

    /**
     * Passed to the countdown's start2 when a progress-bar search view first binds in the
     * booking-confirmed phase while no countdown is running.
     */
    private const val DRIVER_SEARCH_DELAY = 45000L
    /**
     * Subtracted from the order's idle time before millisToMinutes, so it is in milliseconds. That
     * is 3 minutes. For example, an idle time of 300000 leaves 120000 ms for the idle-time label.
     */
    private const val IDLE_TIME_MIN = 180000L

    /**
     * Joins the order's additional conditions into one localized string for the services text
     * view.
     */
    fun bindStops(holder: AdditionalServicesHolder, activeOrder: RideHailingActiveOrder) {
        val context = holder.additionalServices.context
        val stops = activeOrder.getAdditionalConditions()
        holder.additionalServices.text = stops.joinAddresses(context)
    }

    /**
     * Sets the recipient caption, with the delivery kind when known, and the delivery description
     * as the body text.
     */
    fun bindRecipient(holder: RiderInfoViewHolder, activeOrder: RideHailingActiveOrder) {
        val context = holder.riderInfoBlock.context
        holder.riderInfoBlock.setCaption(buildRecipientTitle(activeOrder, context))
        holder.riderInfoBlock.setText(activeOrder.getDeliveryDescription())
    }

    /**
     * Appends a localized delivery kind in parentheses only for the types "to_door" and
     * "by_address". Any other type, or a null delivery, leaves the plain recipient title.
     */
    private fun buildRecipientTitle(order: RideHailingActiveOrder, context: Context): String {
        var title = context.getLocalizedString(R.string.orders_recipient_title)
        when (order.delivery?.type) {
            "to_door" -> title += " (${context.getLocalizedString(R.string.delivery_to_door)})"
            "by_address" -> title += " (${context.getLocalizedString(R.string.delivery_to_entrance)})"
        }
        return title
    }

    /**
     * Uses invisible rather than hide when not visible, so the header keeps its space when it is
     * not shown.
     */
    fun bindVisibility(holder: HeaderHolder, visible: Boolean) {
        if (visible) {
            holder.header.show()
        } else {
            holder.header.invisible()
        }
    }

    /**
     * Binds the search card that shows a placeholder driver. It sets the phase visuals, status
     * text, text size and margins, the car class label and the button listeners, then hides
     * buttons for shared trips and delivery orders.
     */
    fun bindSearchingOrderView(
        holder: LookingDriverVideoHolder,
        activeOrder: RideHailingActiveOrder,
        activeOrderCallback: ActiveOrderAdapter.ActiveOrderCallback,
        uiData: UiData,
        activeOrderNavigator: OrderEventHandler,
        hideDiscount: Boolean,
        cashDiscountEnabled: Boolean
    ) {
        // Every repeated "finding your driver" phase picks another random placeholder driver
        if (uiData.lookingDriverGrowthTestState == ActiveOrderState.DriverSearchPhase.FINDING_YOUR_DRIVER) {
            holder.offset += 1
            // The first FINDING_YOUR_DRIVER bind (offset becomes 1) keeps the current
            // randomOffset. Later ones draw a new index from 0 to 49, which picks the placeholder
            // photo and name in applySearchStatus.
            if (holder.offset != 1) {
                holder.randomOffset = (Math.random() * 50).toInt()
            }
        }
        // Must run after the randomOffset update above, because it reads randomOffset to choose
        // the placeholder photo and name.
        applySearchStatus(holder, uiData.lookingDriverGrowthTestState)
        holder.info.text = OrderTextFormatter.driverSearchStatusText(
            context = holder.itemView.context,
            activeOrder = activeOrder,
            driverSearchStatusLoaderGroup = uiData.driverSearchStatusLoaderGroup,
            driverSearchStatusProgressBarGroup = uiData.driverSearchStatusProgressBarGroup,
            driverSearchStatusVideoGroup = uiData.driverSearchStatusVideoGroup,
            phase = uiData.lookingDriverGrowthTestState
        )

        val infoTextSize = resolveTitleTextSizeForOrder(activeOrder)
        val infoTopMargin = resolveTopMarginDimen(activeOrder)
        val classInfoBottomMargin = resolveBottomMarginDimen(activeOrder)

        holder.info.setTextSizeRes(infoTextSize)

        (holder.info.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            holder.info.context.getDimenPixelSize(infoTopMargin)
        // Assigning layoutParams back to the view makes it request a new layout, so the changed
        // margin is applied. Mutating the params object alone does not do that.
        holder.info.layoutParams = holder.info.layoutParams
        (holder.carClassInfo.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
            holder.info.context.getDimenPixelSize(classInfoBottomMargin)
        holder.carClassInfo.layoutParams = holder.carClassInfo.layoutParams

        holder.carClassInfo.text = OrderTextFormatter.carClassLabel(holder.itemView.context, activeOrder)

        // The cancel button of this card forwards to onDriverCallClick through onOrderCardClicked.
        holder.cancelButton.setOnClickListener {
            onOrderCardClicked(
                activeOrderCallback,
                activeOrder,
                it
            )
        }

        holder.paymentTypeButton.applyState(uiData.paymentTypeButton)
        holder.changePriceButton.applyState(uiData.changePriceButton)
        // The payment-type button is hidden if discounts are hidden, if cash discount is off, or
        // if the order already carries a discount. It is shown only when none of these holds.
        val hidePaymentType = hideDiscount || !cashDiscountEnabled || activeOrder.discount != null

        holder.paymentTypeButton.setVisible(!hidePaymentType)
        holder.changePriceButton.setOnClickListener {
            openDetailsFromCard(
                activeOrderNavigator,
                activeOrder,
                it
            )
        }
        holder.paymentTypeButton.setOnClickListener {
            openChatFromCard(
                activeOrderNavigator,
                activeOrder,
                it
            )
        }

        // && binds tighter than ||, so this is a shared trip, or a delivery car that is running.
        // It runs after the visibility set above, so it overrides it.
        if (activeOrder.isSharedTrip() || activeOrder.isDeliveryCar() && activeOrder.isRunning()) {
            holder.cancelButton.visibility = View.GONE
            holder.paymentTypeButton.visibility = View.GONE
            holder.changePriceButton.visibility = View.GONE
        }
        if (activeOrder.isDeliveryCar()) {
            holder.buttonsLayout.hide()
        }
    }

    /**
     * Binds the search card that uses loader or progress-bar groups. It also fills a compact text
     * button row used by cancel groups B and C. The button visibility set here is overridden later
     * by applyCancelButtons and the shared-trip check.
     */
    fun bindInProgressOrderView(
        holder: LookingDriverHolder,
        activeOrder: RideHailingActiveOrder,
        activeOrderCallback: ActiveOrderAdapter.ActiveOrderCallback,
        uiData: UiData,
        activeOrderNavigator: OrderEventHandler,
        hideDiscount: Boolean,
        cashDiscountEnabled: Boolean
    ) {
        // Loader groups take precedence over progress-bar groups. When both are DEFAULT, nothing
        // is changed, and the views keep whatever state earlier binds left.
        applySearchGroups(holder, uiData)
        holder.info.text = OrderTextFormatter.driverSearchStatusText(
            context = holder.itemView.context,
            activeOrder = activeOrder,
            driverSearchStatusLoaderGroup = uiData.driverSearchStatusLoaderGroup,
            driverSearchStatusProgressBarGroup = uiData.driverSearchStatusProgressBarGroup,
            driverSearchStatusVideoGroup = uiData.driverSearchStatusVideoGroup,
            phase = uiData.lookingDriverGrowthTestState
        )

        val infoTextSize = resolveTitleTextSize(activeOrder)
        // These margin choices depend on the loader group as well as the order state, unlike the
        // ones in bindSearchingOrderView.
        val infoTopMargin = resolveSearchTopMarginDimen(uiData, activeOrder)
        val classInfoBottomMargin = resolveSearchBottomMarginDimen(uiData, activeOrder)

        holder.info.setTextSizeRes(infoTextSize)

        (holder.info.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            holder.info.context.getDimenPixelSize(infoTopMargin)
        holder.info.layoutParams = holder.info.layoutParams
        (holder.riderInfo.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
            holder.info.context.getDimenPixelSize(classInfoBottomMargin)
        holder.riderInfo.layoutParams = holder.riderInfo.layoutParams

        holder.riderInfo.text = OrderTextFormatter.carClassLabel(holder.itemView.context, activeOrder)

        holder.cancelButton.setOnClickListener {
            onOrderCardTapped(
                activeOrderCallback,
                activeOrder,
                it
            )
        }

        holder.paymentTypeButton.applyState(uiData.paymentTypeButton)
        holder.changePriceButton.applyState(uiData.changePriceButton)
        val hidePaymentType = hideDiscount || !cashDiscountEnabled || activeOrder.discount != null

        // The button is visible when payment type is not hidden, or when the cancel group is
        // neither B nor C. applyCancelButtons then sets its visibility again.
        holder.paymentTypeButton.setVisible(
            !hidePaymentType || uiData.cancelBtnGroup != CancelBtnGroup.B && uiData.cancelBtnGroup != CancelBtnGroup.C
        )
        holder.changePriceButton.setOnClickListener {
            openDetailsFromFare(
                activeOrderNavigator,
                activeOrder,
                it
            )
        }
        holder.paymentTypeButton.setOnClickListener {
            openChatFromFare(
                activeOrderNavigator,
                activeOrder,
                it
            )
        }

        // The text-row controls mirror the buttons: change price opens status, payment type opens
        // tip, and cancel text calls onDriverCallClick.
        holder.changePriceText.setOnClickListener {
            openDetailsFromRoute(
                activeOrderNavigator,
                activeOrder,
                it
            )
        }
        holder.paymentTypeText.setOnClickListener {
            openChatFromRoute(
                activeOrderNavigator,
                activeOrder,
                it
            )
        }
        holder.cancelText.setOnClickListener {
            onDriverCallClicked(
                activeOrderCallback,
                activeOrder,
                it
            )
        }

        // Runs before the shared-trip check below, so that check still hides the buttons and the
        // text row after this method has shown them.
        applyCancelButtons(holder, activeOrder, uiData, hidePaymentType)

        if (activeOrder.isSharedTrip() || activeOrder.isDeliveryCar() && activeOrder.isRunning()) {
            holder.cancelButton.visibility = View.GONE
            holder.paymentTypeButton.visibility = View.GONE
            holder.changePriceButton.visibility = View.GONE
            holder.buttonsRow.visibility = View.GONE
        }
        if (activeOrder.isDeliveryCar()) {
            holder.buttonsLayout.hide()
        }
    }

    /**
     * Fills the payment icon and title, the total text, the price and type buttons, and the trip,
     * idle and total breakdown. The breakdown is shown only when idle cost is positive.
     */
    @SuppressLint("SetTextI18n")
    fun bindCostAndPayment(holder: ActiveOrderPaymentViewHolder, activeOrder: RideHailingActiveOrder, uiData: UiData, hideCost: Boolean, activeOrderNavigator: OrderEventHandler, hideDiscount: Boolean, cashDiscountEnabled: Boolean) {
        val context = holder.paymentIcon.context
        val paymentMethod = activeOrder.getPaymentMethod()
        // Takes the payment type from the payment method when there is one, otherwise from the
        // order. If both are null, the icon and title keep their earlier content.
        val paymentType = paymentMethod?.paymentType ?: activeOrder.paymentType
        val cardType = paymentMethod?.cardType
        val cardInfo = paymentMethod?.description

        if (paymentType != null) {
            holder.paymentIcon.setImageResource(
                OrderTextFormatter.paymentIcon(
                    paymentType,
                    cardType
                )
            )
            holder.paymentInfoBlock.setText(
                OrderTextFormatter.paymentTitle(
                    context,
                    paymentType,
                    cardInfo
                )
            )
        }
        // An empty string is used when the order has no cost. The amounts below still require a
        // cost.
        val currencySymbol = activeOrder.cost?.currencySymbol ?: ""
        holder.paymentInfoText.text =
            OrderTextFormatter.totalCostText(activeOrder, currencySymbol)

        if (hideCost) {
            holder.buttonsLayout.hide()
        } else {
            holder.buttonsLayout.show()
            holder.typeButton.applyState(uiData.paymentTypeButton)
            holder.changePriceButton.applyState(uiData.changePriceButton)
            // The type button is visible only when discounts are shown, cash discount is on, there
            // is no discount, and the cancel reason equals "client_insufficient_funds".
            val hideType = hideDiscount || !cashDiscountEnabled || activeOrder.discount != null || activeOrder.cancelReason != "client_insufficient_funds"
            holder.typeButton.setVisible(!hideType)
        }
        // The listeners are set whether or not the buttons layout was hidden above.
        holder.changePriceButton.setOnClickListener {
            openDetailsFromTotal(
                activeOrderNavigator,
                activeOrder,
                it
            )
        }
        holder.typeButton.setOnClickListener {
            openChatFromTotal(
                activeOrderNavigator,
                activeOrder,
                it
            )
        }

        // The order's cost and totalCost must both be non-null here, or this line throws a
        // NullPointerException.
        val costRide = activeOrder.cost?.totalCost!!.toInt()
        val costDiscount = activeOrder.discount?.amount ?: 0
        // abs makes the debt always add to the amounts, whatever its sign in the order.
        val costDebt = abs(activeOrder.debt?.amount?.toInt() ?: 0)

        // Clamped at zero. For example, a total cost of 120 with a discount of 150 gives 0, not
        // -30.
        val cost = Math.max(0, costRide - costDiscount)

        val idle = activeOrder.idle

        // Example: cost 200, idle cost 30.2 rounded up to 31, and debt -15 taken as 15. Trip shows
        // 200 - 31 + 15 = 184, idle shows 31, and total shows 200 + 15 = 215. The trip row
        // excludes idle, and the total includes it.
        if (idle.idleCost > 0) {
            val idleCost = MathUtils.ceilToInt(idle.idleCost)

            holder.tripCost.asTwinRightTextCell().text =
                formatAmount(cost - idleCost + costDebt, currencySymbol)

            holder.tripCost.show()

            // The label shows only the idle time beyond IDLE_TIME_MIN, followed by the localized
            // idle-time word.
            holder.idleCost.asTwinLeftTextCell().text =
                "${(idle.time - IDLE_TIME_MIN).millisToMinutes()} ${holder.itemView.context.getString(R.string.idle_time)}"
            holder.idleCost.asTwinRightTextCell().text =
                formatAmount(idleCost, currencySymbol)
            holder.idleCost.show()

            holder.totalCost.asTwinRightTextCell().text =
                formatAmount(cost + costDebt, currencySymbol)
            holder.totalCost.show()
        } else {
            holder.tripCost.hide()
            holder.idleCost.hide()
            holder.totalCost.hide()
        }
    }

    fun bindPaymentTypeButton(holder: ActiveOrderActionsViewHolder, activeOrder: RideHailingActiveOrder, shouldShowChangePaymentTypeButtonUseCase: CashDiscountEligibility) {
        // Adding a route point is enabled only with fewer than 10 stops and a non-evacuation car.
        // Otherwise it is disabled and dimmed through boolToAlpha.
        setEnabledWithAlpha(activeOrder.getRouteStops().size < 10 && !activeOrder.isEvacuationCar(), holder.addRoutePointText)
        holder.addAdditionalServiceText.setVisible(!activeOrder.isDriverCar())
        // The change-payment text and its divider share one eligibility result, so they are always
        // shown or hidden together.
        val showChangePaymentTypeButton = shouldShowChangePaymentTypeButtonUseCase.isCashDiscountEligible(activeOrder)
        holder.changePaymentTypeText.setVisible(showChangePaymentTypeButton)
        holder.changePaymentDivider.setVisible(showChangePaymentTypeButton)
    }

    /**
     * Gives the route points adapter the user, the order system and the stops. It shows the share
     * area only when a driver is assigned, and hides the share button for shared trips.
     */
    fun bindDriverInfo(holder: RoutePointsViewHolder, activeOrder: RideHailingActiveOrder, uiActiveOrder: ActiveOrderState, activeOrderCallback: ActiveOrderAdapter.ActiveOrderCallback) {
        holder.routePointsAdapter.setStatusInfo(uiActiveOrder.user)
        holder.routePointsAdapter.setOrderSystem(activeOrder.orderSystem)
        holder.routePointsAdapter.resetItems(activeOrder.getRouteStops())
        if (activeOrder.driver != null) {
            holder.shareTripArea.show()
        } else {
            holder.shareTripArea.hide()
        }
        if (activeOrder.isSharedTrip()) {
            holder.shareTripButton.hide()
        } else {
            holder.shareTripButton.show()
        }
        // The share button forwards to onCancelClicked, which calls onAddServicesClick on the
        // callback.
        holder.shareTripButton.setOnClickListener {
            onCancelClicked(
                activeOrderCallback,
                it
            )
        }
    }

    fun bindEstimates(holder: TimeJamsViewHolder, activeOrder: RideHailingActiveOrder) {
        val context = holder.timeInfo.context
        // The order's estimates must be non-null here, or this line throws a NullPointerException.
        val estimates = activeOrder.estimates!!

        holder.timeInfo.text =
            OrderTextFormatter.arrivalTimeText(activeOrder, context)

        // -1f is passed as the distance when the order has no cost.
        holder.timeInfo.setDescription(
            OrderTextFormatter.distanceText(
                context,
                activeOrder.cost?.distance ?: -1f
            )
        )
        // With a single stop, there is no route time to show; otherwise the time block is shown.
        if (activeOrder.getRouteStops().size == 1) {
            holder.timeBlock.hide()
        } else {
            holder.timeBlock.show()
        }
        // This method only hides the jams block. When both traffic values are present, the block
        // keeps the visibility it already had.
        if (estimates.trafficRouteEstimated == null || estimates.trafficCityEstimated == null) {
            holder.jamsBlock.hide()
        }
        // Each traffic value is converted to Int before formatting. A null value leaves its text
        // unchanged.
        estimates.trafficRouteEstimated?.toInt()?.let { value ->
            holder.jamsInfo.text = OrderTextFormatter.roadTrafficText(context, value)
        }

        estimates.trafficCityEstimated?.toInt()?.let { value ->
            holder.jamsInfo.setDescription(OrderTextFormatter.cityTrafficText(context, value))
        }
    }

    /**
     * Shows the route comment, or an empty string when the route or its comment is null.
     */
    fun bindRoute(holder: CommentForDriverHolder, activeOrder: RideHailingActiveOrder) {
        holder.commentForDriver.text = activeOrder.parameters.route?.comment ?: ""
    }

    /**
     * Shows the same cancel-reason label as bindErrorText, on the payment-error holder.
     */
    fun bindPaymentError(
        errorPaymentViewHolder: InvalidPaymentHolder,
        order: RideHailingActiveOrder
    ) {
        val context = errorPaymentViewHolder.description.context
        errorPaymentViewHolder.description.text =
            OrderTextFormatter.cancelReasonLabel(context, order)
    }

    fun bindErrorText(errorViewHolder: ErrorTextHolder, order: RideHailingActiveOrder) {
        val context = errorViewHolder.errorText.context
        errorViewHolder.errorText.text =
            OrderTextFormatter.cancelReasonLabel(context, order)
    }

    /**
     * Replaces the rider block body with the rider contact. The caption is left as it is.
     */
    fun bindFareText(holder: RiderInfoViewHolder, activeOrder: RideHailingActiveOrder) {
        holder.riderInfoBlock.setText(activeOrder.getRiderContact())
    }

    /**
     * Groups B and C swap the button row for the compact text row. Every other group restores the
     * buttons and hides the text row, and the payment button there follows hidePaymentType.
     */
    private fun applyCancelButtons(holder: LookingDriverHolder, activeOrder: RideHailingActiveOrder, uiData: UiData, hidePaymentType: Boolean) {
        when (uiData.cancelBtnGroup) {
            CancelBtnGroup.B, CancelBtnGroup.C -> {
                holder.paymentTypeButton.visibility = View.GONE
                holder.changePriceButton.visibility = View.GONE
                holder.cancelButton.visibility = View.GONE
                holder.cancelDivider.visibility = View.GONE
                holder.buttonsRow.visibility = View.VISIBLE
                // The text items take their enabled state from the same UiData button states that
                // applyState gives the buttons.
                holder.paymentTypeText.isEnabled = uiData.paymentTypeButton.isEnabled()
                holder.changePriceText.isEnabled = uiData.changePriceButton.isEnabled()
                val method = activeOrder.getPaymentMethod()
                val paymentType = method?.paymentType ?: activeOrder.paymentType
                val cardType = method?.cardType
                val cardInfo = method?.description
                // The payment text is shown only when a payment type is known and payment type is
                // not hidden. Its icon is drawn above the text, in the top compound-drawable slot.
                if (paymentType != null && !hidePaymentType) {
                    holder.paymentTypeText.show()
                    holder.paymentTypeText.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        OrderTextFormatter.paymentIcon(paymentType, cardType),
                        0,
                        0
                    )
                    holder.paymentTypeText.text = OrderTextFormatter.paymentTitle(
                        holder.paymentTypeText.context,
                        paymentType,
                        cardInfo
                    )
                } else {
                    holder.paymentTypeText.hide()
                }
                // Group B uses ic_cancel_b. Any other group reaching this line, which here means
                // C, uses ic_cancel_c.
                val cancelDrawable = resolveCancelIcon(uiData.cancelBtnGroup)
                holder.cancelText.setCompoundDrawablesWithIntrinsicBounds(0, cancelDrawable, 0, 0)
            }

            else -> {
                holder.paymentTypeButton.visibility = if (hidePaymentType) View.GONE else View.VISIBLE
                holder.changePriceButton.visibility = View.VISIBLE
                holder.cancelButton.visibility = View.VISIBLE
                holder.cancelDivider.visibility = View.VISIBLE
                holder.buttonsRow.visibility = View.GONE
            }
        }
    }

    /**
     * The booking-confirmed and contacting phases show a loader with no driver. The finding and
     * found phases show the placeholder driver, and found dims it to 0.35 alpha. A null or other
     * phase leaves the views unchanged.
     */
    private fun applySearchStatus(holder: LookingDriverVideoHolder, phase: ActiveOrderState.DriverSearchPhase?) {
        when (phase) {
            ActiveOrderState.DriverSearchPhase.BOOKING_CONFIRMED -> {
                holder.driverInfoLayout.alpha = 1f
                holder.driverPhoto.hide()
                holder.driverName.hide()
                holder.loaderProgressBar.show()
            }

            ActiveOrderState.DriverSearchPhase.FINDING_YOUR_DRIVER -> {
                holder.driverInfoLayout.alpha = 1f
                holder.driverPhoto.displayCircle(
                    placeholder = resolveDriverPhotoRes(holder)
                )
                holder.driverPhoto.show()
                holder.driverName.text = resolveDriverName(holder)
                holder.driverName.show()
                holder.loaderProgressBar.hide()
            }

            ActiveOrderState.DriverSearchPhase.FOUND_DRIVERS_NEAR_YOU -> {
                holder.driverInfoLayout.alpha = 0.35f
                holder.driverPhoto.displayCircle(
                    placeholder = resolveDriverPhotoRes(holder)
                )
                holder.driverPhoto.show()
                holder.driverName.text = resolveDriverName(holder)
                holder.driverName.show()
                holder.loaderProgressBar.hide()
            }

            ActiveOrderState.DriverSearchPhase.CONTACTING_DRIVERS -> {
                holder.driverInfoLayout.alpha = 1f
                holder.driverPhoto.hide()
                holder.driverName.hide()
                holder.loaderProgressBar.show()
            }

            else -> Unit
        }
    }

    /**
     * Called only by bindInProgressOrderView. Exactly one of the two group handlers runs, or none.
     */
    private fun applySearchGroups(holder: LookingDriverHolder, uiData: UiData) {
        when {
            uiData.driverSearchStatusLoaderGroup != DriverSearchStatusLoaderGroup.DEFAULT -> {
                applyLoaderGroup(holder, uiData.driverSearchStatusLoaderGroup)
            }

            uiData.driverSearchStatusProgressBarGroup != DriverSearchStatusProgressBarGroup.DEFAULT -> {
                applyProgressBarGroup(
                    holder,
                    uiData.driverSearchStatusProgressBarGroup,
                    uiData.lookingDriverGrowthTestState
                )
            }

            else -> Unit
        }
    }

    /**
     * Each branch shows exactly one loader visual and hides all three progress bars. Group C also
     * shows the layout that wraps loaderC.
     */
    private fun applyLoaderGroup(holder: LookingDriverHolder, group: DriverSearchStatusLoaderGroup) {
        when (group) {
            DriverSearchStatusLoaderGroup.DEFAULT,
            DriverSearchStatusLoaderGroup.A,
            DriverSearchStatusLoaderGroup.AA -> {
                holder.defaultImage.show()
                holder.loaderB.hide()
                holder.loaderC.hide()
                holder.loaderCLayout.hide()
                holder.progressBarB.hide()
                holder.progressBarC.hide()
                holder.progressBarD.hide()
            }

            DriverSearchStatusLoaderGroup.B -> {
                holder.defaultImage.hide()
                holder.loaderB.show()
                holder.loaderC.hide()
                holder.loaderCLayout.hide()
                holder.progressBarB.hide()
                holder.progressBarC.hide()
                holder.progressBarD.hide()
            }

            DriverSearchStatusLoaderGroup.C -> {
                holder.defaultImage.hide()
                holder.loaderB.hide()
                holder.loaderC.show()
                holder.loaderCLayout.show()
                holder.progressBarB.hide()
                holder.progressBarC.hide()
                holder.progressBarD.hide()
            }
        }
    }

    /**
     * Groups B and C start their own bar through startProgressBar. D shows progressBarD driven by
     * setPhase and stops the countdown. DEFAULT, A and AA show the default image and stop the
     * countdown.
     */
    private fun applyProgressBarGroup(holder: LookingDriverHolder, group: DriverSearchStatusProgressBarGroup, phase: ActiveOrderState.DriverSearchPhase?) {
        when (group) {
            DriverSearchStatusProgressBarGroup.DEFAULT,
            DriverSearchStatusProgressBarGroup.A,
            DriverSearchStatusProgressBarGroup.AA -> {
                holder.defaultImage.show()
                holder.loaderB.hide()
                holder.loaderC.hide()
                holder.loaderCLayout.hide()
                holder.progressBarB.hide()
                holder.progressBarC.hide()
                holder.progressBarD.hide()
                holder.countDownTimerProgressBar.stop()
            }

            DriverSearchStatusProgressBarGroup.B -> {
                holder.defaultImage.hide()
                holder.loaderB.hide()
                holder.loaderC.hide()
                holder.loaderCLayout.hide()
                holder.progressBarB.startProgressBar(holder, phase)
                holder.progressBarC.hide()
                holder.progressBarD.hide()
            }

            DriverSearchStatusProgressBarGroup.C -> {
                holder.defaultImage.hide()
                holder.loaderB.hide()
                holder.loaderC.hide()
                holder.loaderCLayout.show()
                holder.progressBarB.hide()
                holder.progressBarC.startProgressBar(holder, phase)
                holder.progressBarD.hide()
            }

            DriverSearchStatusProgressBarGroup.D -> {
                holder.defaultImage.hide()
                holder.loaderB.hide()
                holder.loaderC.hide()
                holder.loaderCLayout.hide()
                holder.progressBarB.hide()
                holder.progressBarC.hide()

                holder.progressBarD.setPhase(phase)
                holder.progressBarD.show()
                holder.countDownTimerProgressBar.stop()
            }
        }
    }

    /**
     * Sets the bar's range to 0..900 with a full secondary bar, and routes each countdown tick's
     * count into progress. ProgressBar clamps that progress to the range.
     */
    private fun ProgressBar.startProgressBar(
        holder: LookingDriverHolder,
        phase: ActiveOrderState.DriverSearchPhase?
    ) {
        max = 900
        secondaryProgress = 900

        holder.countDownTimerProgressBar.setOnCountDownListener(object : CountdownTicker.CountdownTickListener {
            override fun onTick2(count: Int) {
                this@startProgressBar.progress = count
            }
        })

        // The countdown starts only in the booking-confirmed phase and only when it is not already
        // running, so rebinding does not restart it.
        if (phase == ActiveOrderState.DriverSearchPhase.BOOKING_CONFIRMED && !holder.countDownTimerProgressBar.isRunning) {
            holder.countDownTimerProgressBar.start2(DRIVER_SEARCH_DELAY)
        }
        // For example, the first FINDING_YOUR_DRIVER bind makes offset 1 and the countdown keeps
        // going. The second makes it 2 and the countdown stops below. The bar is still shown
        // afterwards.
        if (phase == ActiveOrderState.DriverSearchPhase.FINDING_YOUR_DRIVER) {
            holder.offset += 1
        }
        // The countdown only runs until the search phase has been entered a second time
        if (holder.offset > 1) {
            holder.countDownTimerProgressBar.stop()
        }

        show()
    }

    /**
     * Keeps the enabled state and the alpha in step, so a disabled view also looks dimmed.
     */
    private fun setEnabledWithAlpha(enabled: Boolean, view: View) {
        val alpha = boolToAlpha(enabled)
        view.isEnabled = enabled
        view.alpha = alpha
    }

    /**
     * Looks up the placeholder photo at randomOffset in the driver_images array. The finally block
     * recycles the TypedArray on every path. If the index is past the end, or the lookup throws,
     * the result is ic_driver_0.
     */
    private fun resolveDriverPhotoRes(holder: LookingDriverVideoHolder): Int {
        val imageArray = holder.driverPhoto.resources.obtainTypedArray(R.array.driver_images)

        return try {
            imageArray.getResourceId(holder.randomOffset, R.drawable.ic_driver_0)
        } catch (exception: Exception) {
            R.drawable.ic_driver_0
        } finally {
            imageArray.recycle()
        }
    }

    /**
     * Uses getOrNull, so an index past the end falls back to the first name. An empty array, or a
     * failed lookup, gives "".
     */
    private fun resolveDriverName(holder: LookingDriverVideoHolder): String {
        return try {
            val nameArray = holder.driverName.resources.getStringArray(R.array.driver_names)
            nameArray.getOrNull(holder.randomOffset) ?: nameArray.firstOrNull() ?: ""
        } catch (exception: Exception) {
            ""
        }
    }

    private fun onCancelClicked(activeOrderCallback: ActiveOrderAdapter.ActiveOrderCallback, view: View) {
        activeOrderCallback.onAddServicesClick()
    }

    /**
     * Every openDetails variant calls showStatus with the UID, total cost amount and currency
     * symbol. Every openChat variant calls showTip with the UID. The variants differ only in which
     * control is wired to them.
     */
    private fun openDetailsFromCard(activeOrderNavigator: OrderEventHandler, activeOrder: RideHailingActiveOrder, view: View) {
        activeOrderNavigator.showStatus(
            activeOrder.UID,
            activeOrder.getTotalCostAmount(),
            activeOrder.getCurrencySymbol()
        )
    }

    private fun openChatFromCard(activeOrderNavigator: OrderEventHandler, activeOrder: RideHailingActiveOrder, view: View) {
        activeOrderNavigator.showTip(activeOrder.UID)
    }

    /**
     * This, onOrderCardTapped and onDriverCallClicked each forward the order to onDriverCallClick.
     */
    private fun onOrderCardClicked(activeOrderCallback: ActiveOrderAdapter.ActiveOrderCallback, activeOrder: RideHailingActiveOrder, view: View) {
        activeOrderCallback.onDriverCallClick(activeOrder)
    }

    private fun openDetailsFromFare(activeOrderNavigator: OrderEventHandler, activeOrder: RideHailingActiveOrder, view: View) {
        activeOrderNavigator.showStatus(
            activeOrder.UID,
            activeOrder.getTotalCostAmount(),
            activeOrder.getCurrencySymbol()
        )
    }

    private fun openChatFromFare(activeOrderNavigator: OrderEventHandler, activeOrder: RideHailingActiveOrder, view: View) {
        activeOrderNavigator.showTip(activeOrder.UID)
    }

    private fun openDetailsFromRoute(activeOrderNavigator: OrderEventHandler, activeOrder: RideHailingActiveOrder, view: View) {
        activeOrderNavigator.showStatus(
            activeOrder.UID,
            activeOrder.getTotalCostAmount(),
            activeOrder.getCurrencySymbol()
        )
    }

    private fun openChatFromRoute(activeOrderNavigator: OrderEventHandler, activeOrder: RideHailingActiveOrder, view: View) {
        activeOrderNavigator.showTip(activeOrder.UID)
    }

    private fun onOrderCardTapped(activeOrderCallback: ActiveOrderAdapter.ActiveOrderCallback, activeOrder: RideHailingActiveOrder, view: View) {
        activeOrderCallback.onDriverCallClick(activeOrder)
    }

    private fun onDriverCallClicked(activeOrderCallback: ActiveOrderAdapter.ActiveOrderCallback, activeOrder: RideHailingActiveOrder, view: View) {
        activeOrderCallback.onDriverCallClick(activeOrder)
    }

    private fun openDetailsFromTotal(activeOrderNavigator: OrderEventHandler, activeOrder: RideHailingActiveOrder, view: View) {
        activeOrderNavigator.showStatus(
            activeOrder.UID,
            activeOrder.getTotalCostAmount(),
            activeOrder.getCurrencySymbol()
        )
    }

    private fun openChatFromTotal(activeOrderNavigator: OrderEventHandler, activeOrder: RideHailingActiveOrder, view: View) {
        activeOrderNavigator.showTip(activeOrder.UID)
    }

    /**
     * Orders waiting for processing get double_dimen above the status text. All others get
     * bottom_sheet_margin_bottom.
     */
    private fun resolveTopMarginDimen(order: RideHailingActiveOrder): Int =
        if (order.isWaitingForProcessing()) R.dimen.double_dimen else R.dimen.bottom_sheet_margin_bottom

    private fun resolveBottomMarginDimen(order: RideHailingActiveOrder): Int =
        if (order.isWaitingForProcessing()) R.dimen.medium_dimen else R.dimen.biggest_dimen

    /**
     * Returns the same dimension as resolveTitleTextSize: the title size while waiting for
     * processing, otherwise the headline size.
     */
    private fun resolveTitleTextSizeForOrder(order: RideHailingActiveOrder): Int =
        if (order.isWaitingForProcessing()) R.dimen.title_text_size else R.dimen.headline_text_size

    private fun resolveTitleTextSize(order: RideHailingActiveOrder): Int =
        if (order.isWaitingForProcessing()) R.dimen.title_text_size else R.dimen.headline_text_size

    /**
     * The waiting state is checked first. For example, a waiting order in loader group C gets
     * double_dimen, not empty.
     */
    private fun resolveSearchTopMarginDimen(uiData: UiData, order: RideHailingActiveOrder): Int =
        when {
            order.isWaitingForProcessing() -> R.dimen.double_dimen
            isSearchGroupC(uiData) -> R.dimen.empty
            else -> R.dimen.bottom_sheet_margin_bottom
        }

    /**
     * Group C and the waiting state both give medium_dimen. Everything else gives biggest_dimen.
     */
    private fun resolveSearchBottomMarginDimen(uiData: UiData, order: RideHailingActiveOrder): Int =
        when {
            order.isWaitingForProcessing() -> R.dimen.medium_dimen
            isSearchGroupC(uiData) -> R.dimen.medium_dimen
            else -> R.dimen.biggest_dimen
        }

    /**
     * Checks only the loader group. The progress-bar group C does not count here.
     */
    private fun isSearchGroupC(uiData: UiData): Boolean =
        uiData.driverSearchStatusLoaderGroup == DriverSearchStatusLoaderGroup.C

    private fun resolveCancelIcon(group: CancelBtnGroup): Int =
        when (group) {
            CancelBtnGroup.B -> R.drawable.ic_cancel_b
            else -> R.drawable.ic_cancel_c
        }

    /**
     * Puts the amount, then a space, then the currency. For example, 184 with symbol S gives "184
     * S", and an empty symbol leaves a trailing space.
     */
    private fun formatAmount(amount: Int, currency: String): String = "$amount $currency"
}
