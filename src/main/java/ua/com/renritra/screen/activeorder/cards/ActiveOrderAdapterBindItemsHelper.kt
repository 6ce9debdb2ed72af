/*
 * Fills the views of each kind of active-order card holder from an ActiveOrder, with one bind
 * function per holder type, so a recycler adapter can call the overload that matches the row it is
 * showing. Each function writes text, visibility, sizes and margins straight from the order's
 * state and from the extension helpers it imports. Click listeners send user actions to an
 * ActiveOrderRVAdapter.ActiveOrderCallback or an ActiveOrderNavigator, and the price and
 * payment-method actions pass the order's UID. Button appearance comes from the
 * UIActiveOrder.UiData button states through applyState. The functions keep no state of their own,
 * so what a card shows depends only on the arguments of its latest bind.
 */
package ua.com.renritra.screen.activeorder.cards

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import kotlin.math.roundToInt
import ua.com.renritra.R
import ua.com.renritra.data.util.model.extractAddConditionsList
import ua.com.renritra.data.util.model.extractRoutePoints
import ua.com.renritra.data.util.model.getCurrentOrderPrice
import ua.com.renritra.data.util.model.getDeliveryStr
import ua.com.renritra.data.util.model.getPoolCompanionStr
import ua.com.renritra.data.util.model.getRiderStr
import ua.com.renritra.data.util.model.isCancelable
import ua.com.renritra.data.util.model.isSharedTrip
import ua.com.renritra.domain.models.location.CountryInfo
import ua.com.renritra.domain.models.order.active.ActiveOrder
import ua.com.renritra.domain.util.getPaymentMethod
import ua.com.renritra.domain.util.isAccepted
import ua.com.renritra.domain.util.isPoolCarClass
import ua.com.renritra.domain.util.isProcessing
import ua.com.renritra.domain.util.isRunning
import ua.com.renritra.domain.util.isWaitingForProcessing
import ua.com.renritra.models.UIActiveOrder
import ua.com.renritra.screen.activeorder.ActiveOrderNavigator
import ua.com.renritra.uicomponents.util.cell.getLeftTwinTextCellView
import ua.com.renritra.uicomponents.util.cell.getRightTwinTextCellView
import ua.com.renritra.uicomponents.util.view.getDimens
import ua.com.renritra.uicomponents.util.view.gone
import ua.com.renritra.uicomponents.util.view.invisible
import ua.com.renritra.uicomponents.util.view.setTextSizePx
import ua.com.renritra.uicomponents.util.view.setVisibility
import ua.com.renritra.uicomponents.util.view.visible
import ua.com.renritra.util.applyState
import ua.com.renritra.util.getActiveOrderDriverTitleGateway
import ua.com.renritra.util.getActiveOrderPrice
import ua.com.renritra.util.getActiveOrderStatusIcon
import ua.com.renritra.util.getAddConditionsFullString
import ua.com.renritra.util.getArrivedTimeStr
import ua.com.renritra.util.getCanceledOrderStatusTitle
import ua.com.renritra.util.getCarClass
import ua.com.renritra.util.getDriverCompletedOrders
import ua.com.renritra.util.getDriverExperience
import ua.com.renritra.util.getDriverInfoWithHearing
import ua.com.renritra.util.getLastAddressOrByCity
import ua.com.renritra.util.getLookingCarActiveOrderStatusTitle
import ua.com.renritra.util.getOrderCityJamsStr
import ua.com.renritra.util.getOrderRouteDistanceStr
import ua.com.renritra.util.getOrderRouteJamsStr
import ua.com.renritra.util.getPaymentTypeIconResId
import ua.com.renritra.util.getPaymentTypeString
import ua.com.renritra.util.getStringL
import ua.com.renritra.util.getStringRepresentationProduct
import ua.com.renritra.util.ratingToString
import app.imageloader.loadImageCircle

/**
 * Builds the recipient caption for delivery orders. A deliveryType of "by_address" or "to_door"
 * appends the matching localized suffix in parentheses, for example "Recipient (to door)". A null
 * delivery, a null type or any other type returns the bare title.
 */
private fun buildRecipientTitle(order: ActiveOrder, context: Context): String {
    var result = context.getStringL(R.string.orders_recipient_title)
    order.delivery?.deliveryType?.let {
        result = when(it) {
            "by_address" -> result.plus(" (${context.getStringL(R.string.delivery_to_entrance)})")
            "to_door" -> result.plus(" (${context.getStringL(R.string.delivery_to_door)})")
            else -> result
        }
    }

    return result
}

/**
 * Uses invisible rather than gone when hidden, so the empty row keeps its space in the list and
 * only its content disappears.
 */
fun bind(holder: EmptyViewHolder,
                                      headerVisible: Boolean) {
    if (headerVisible) {
        holder.rootView.visible()
    } else {
        holder.rootView.invisible()
    }
}

/**
 * Binds the card shown while a driver is being searched for. A waiting-for-processing order gets a
 * smaller title and different margins than an order already being processed.
 */
fun bind(holder: LookingDriverViewHolder,
                                      activeOrder: ActiveOrder,
                                      activeOrderCallback: ActiveOrderRVAdapter.ActiveOrderCallback,
                                      uiData: UIActiveOrder.UiData,
                                      activeOrderNavigator: ActiveOrderNavigator,
                                      isCorporate: Boolean = false,
                                      isUWalletEnabled: Boolean = true) {
    // Each lambda picks a dimension resource from the order state, so the title size and margins
    // below switch together between the two layouts.
    val getTitleSizeRes = { order: ActiveOrder ->
        if (order.isWaitingForProcessing()) R.dimen.title_text_size else R.dimen.headline_text_size
    }
    val getTopMarginRes = { order: ActiveOrder ->
        if (order.isWaitingForProcessing()) R.dimen.double_dimen else R.dimen.bottom_sheet_margin_bottom
    }
    val getBottomMarginRes = { order: ActiveOrder ->
        if (order.isWaitingForProcessing()) R.dimen.medium_dimen else R.dimen.biggest_dimen
    }
    with(holder) {
        tvInfo.text = getLookingCarActiveOrderStatusTitle(itemView.context, activeOrder)
        val titleSizeRes = getTitleSizeRes(activeOrder)
        val topMarginRes = getTopMarginRes(activeOrder)
        val bottomMarginRes = getBottomMarginRes(activeOrder)
        tvInfo.setTextSizePx(titleSizeRes)
        // The top margin goes on the title and the bottom margin on the car-class line, which sets
        // the spacing above and below the whole text block.
        tvInfo.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = tvInfo.context.getDimens(topMarginRes)
        }
        tvCarClassInfo.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            bottomMargin = tvInfo.context.getDimens(bottomMarginRes)
        }
        tvCarClassInfo.text = getCarClass(itemView.context, activeOrder)

        btCancelOrder.setOnClickListener { activeOrderCallback.onCancelOrderSearchingClick() }

        btActiveOrderPaymentInfoType.applyState(uiData.paymentTypeButton)
        btActiveOrderPaymentInfoChangePrice.applyState(uiData.changePriceButton)
        // The argument is true only when the order is not corporate, the wallet is enabled, there
        // is no discount and the car class is not pool. For example, a non-corporate order with
        // the wallet on and no discount hides the button only if it is a pool order.
        btActiveOrderPaymentInfoType.setVisibility(!(isCorporate || !isUWalletEnabled || activeOrder.discount != null || activeOrder.isPoolCarClass()))

        // Passes the order's current price so the change-price screen can start from it.
        btActiveOrderPaymentInfoChangePrice.setOnClickListener {
            activeOrderNavigator.changePrice(activeOrder.UID, activeOrder.getCurrentOrderPrice())
        }
        btActiveOrderPaymentInfoType.setOnClickListener {
            activeOrderNavigator.changePaymentMethod(activeOrder.UID)
        }
    }
}

/**
 * The same RiderInfoViewHolder also serves the companion and delivery-recipient rows below, and
 * only the text each one fills in differs.
 */
fun bind(holder: RiderInfoViewHolder,
                                      activeOrder: ActiveOrder) {
    with(holder) {
        ctRiderName.text = activeOrder.getRiderStr()
    }
}

fun bindCompanionVH(holder: RiderInfoViewHolder,
                                                 activeOrder: ActiveOrder) {
    with(holder) {
        ctRiderName.text = activeOrder.getPoolCompanionStr()
    }
}

fun bindDeliveryVH(holder: RiderInfoViewHolder,
                                                activeOrder: ActiveOrder) {
    with(holder) {
        // Only the delivery row replaces the caption, and it shows the delivery-type suffix built
        // above.
        ctRiderName.setCaption(buildRecipientTitle(activeOrder, ctRiderName.context))
        ctRiderName.text = activeOrder.getDeliveryStr()
    }
}

/**
 * Error and payment-error cards show the same cancellation title, and they differ only in holder
 * type.
 */
fun bind(holder: ErrorViewHolder,
                                      order: ActiveOrder) {
    holder.tInfo.text = getCanceledOrderStatusTitle(holder.tInfo.context, order)
}

fun bind(holder: ErrorPaymentViewHolder,
                                      order: ActiveOrder) {
    holder.tInfo.text = getCanceledOrderStatusTitle(holder.tInfo.context, order)
}

/**
 * Binds the assigned-driver card. With no driver it returns before touching any view, so the views
 * keep whatever an earlier bind put in them.
 */
fun bind(holder: DriverViewHolder,
                                      activeOrder: ActiveOrder,
                                      activeOrderCallback: ActiveOrderRVAdapter.ActiveOrderCallback) {
    val driver = activeOrder.driver ?: return

    with(holder) {
        tvActiveOrderStatus.text = activeOrder.getActiveOrderDriverTitleGateway(itemView.context)
        tvActiveOrderStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, activeOrder.getActiveOrderStatusIcon(), 0)
        tvCarInfo.text = activeOrder.getStringRepresentationProduct(itemView.context)
        tvLicensePlate.text = activeOrder.vehicle?.licensePlate ?: ""

        tvDriverName.text = activeOrder.getDriverInfoWithHearing(itemView.context)
        tvDriverRating.text = driver.rating.ratingToString()
        ivDriverAvatar.loadImageCircle(model = driver.avatarUrl)
        // A null completedOrders counts as 0, so the rides line appears only for a driver with at
        // least one completed order.
        if ((activeOrder.driver?.completedOrders ?: 0) > 0) {
            tvDriverRides.visible()
            tvDriverRides.text = activeOrder.getDriverCompletedOrders(itemView.context)
        } else {
            tvDriverRides.gone()
        }

        // Experience is shown only when a registration date exists to compute it from.
        if (activeOrder.driver?.registeredAt == null) {
            tvDriverExperience.gone()
        } else {
            tvDriverExperience.visible()
            tvDriverExperience.text = activeOrder.getDriverExperience(itemView.context)
        }

        when {
            // Branch order matters: a running order always shows the last address, even if the
            // driver also has processing orders. Only an accepted order whose driver has other
            // processing orders gets the accepted-status text.
            activeOrder.isRunning() -> {
                tvActiveOrderStatusDescr.visible()
                tvActiveOrderStatusDescr.text = activeOrder.getLastAddressOrByCity(itemView.context, true)
            }
            activeOrder.isAccepted() && driver.hasProcessingOrders -> {
                tvActiveOrderStatusDescr.visible()
                tvActiveOrderStatusDescr.text = itemView.context.getStringL(R.string.active_order_accepted_driver_status)
            }
            else -> {
                tvActiveOrderStatusDescr.gone()
            }
        }
        holder.btCancelOrder.setVisibility(activeOrder.isCancelable())

        // The call button is hidden for drivers with hearing disabilities, while the driver name
        // line above comes from getDriverInfoWithHearing.
        if (activeOrder.driver!!.hasHearingDisabilities()) {
            holder.ivCall.gone()
        } else {
            holder.ivCall.visible()
        }

        btCancelOrder.setOnClickListener { activeOrderCallback.onCancelOrderClick() }
    }
}

/**
 * Binds the payment card: method, price, the optional action buttons and the idle-cost breakdown.
 */
@SuppressLint("SetTextI18n")
fun bind(holder: PaymentTypeViewHolder,
                                      activeOrder: ActiveOrder,
                                      uiData: UIActiveOrder.UiData,
                                      hideButtons: Boolean = false,
                                      activeOrderNavigator: ActiveOrderNavigator,
                                      countryInfo: CountryInfo,
                                      isCorporate: Boolean = false,
                                      isUWalletEnabled: Boolean = true) {
    with(holder) {
        val ctx = ivIcon.context
        val pm = activeOrder.getPaymentMethod()
        // Icon and label are set only when a payment method is found, and otherwise the previous
        // values stay in place.
        pm?.let { pm ->
            ivIcon.setImageResource(getPaymentTypeIconResId(pm.paymentType, pm.cardType))
            ctPaymentType.text = getPaymentTypeString(ctx, pm.paymentType, pm.description)
        }
        
        tvPrice.text = getActiveOrderPrice(activeOrder, countryInfo.symbol)

        // hideButtons only hides the container. The click listeners below are attached in both
        // cases.
        if (hideButtons) {
            clActiveOrderPaymentInfoButtons.gone()
        } else {
            clActiveOrderPaymentInfoButtons.visible()
            btActiveOrderPaymentInfoType.applyState(uiData.paymentTypeButton)
            btActiveOrderPaymentInfoChangePrice.applyState(uiData.changePriceButton)
            
            // Unlike the searching card, a pool order hides the payment-type button only when its
            // cancelReason is "client_insufficient_funds". The other conditions are the same.
            btActiveOrderPaymentInfoType.setVisibility(
                !(isCorporate || !isUWalletEnabled || activeOrder.discount != null || (activeOrder.isPoolCarClass() && activeOrder.cancelReason == "client_insufficient_funds")))
        }

        btActiveOrderPaymentInfoChangePrice.setOnClickListener {
            activeOrderNavigator.changePrice(activeOrder.UID, activeOrder.getCurrentOrderPrice())
        }
        btActiveOrderPaymentInfoType.setOnClickListener {
            activeOrderNavigator.changePaymentMethod(activeOrder.UID)
        }

        // Requires cost and totalCost to be non-null, and a null at either step throws a
        // NullPointerException. The value is rounded to the nearest Int, for example 150.4 becomes
        // 150.
        val totalCost = activeOrder.cost?.totalCost!!.roundToInt()
        val idle = activeOrder.idle
        // Formats an amount as the currency symbol, a space and the integer value, for example "₴
        // 129".
        val toString = { value : Int -> "${countryInfo.symbol} $value" }

        // The breakdown appears only for a positive idle cost, and otherwise all three rows are
        // hidden. Each amount is rounded on its own, so with a total of 150.4 and idle of 20.5 the
        // rows read trip 129, idle 21 and total 150.
        if (idle != null && idle.idleCost > 0) {
            val idleValue = idle.idleCost.roundToInt()
            tripCost.apply {
                getRightTwinTextCellView().text = toString(totalCost - idleValue)
                visible()
            }
            // Inside with(holder), the this qualifier picks the holder's views. For totalCost it
            // is required, because the local Int of the same name would otherwise shadow the view.
            this.idleCost.apply {
                // The left cell shows the idle time followed by the localized idle label.
                getLeftTwinTextCellView().text = "${idle.time} ${itemView.context.getString(R.string.idle_time)}"
                getRightTwinTextCellView().text = toString(idleValue)
                visible()
            }
            this.totalCost.apply {
                getRightTwinTextCellView().text = toString(totalCost)
                visible()
            }

        } else {
            tripCost.gone()
            this.idleCost.gone()
            this.totalCost.gone()
        }
    }
}

/**
 * Hands the route points and current user to the nested adapter, then sets up the share-trip area.
 */
fun bind(holder: RoutePointsViewHolder,
                                      activeOrder: ActiveOrder,
                                      uiActiveOrder: UIActiveOrder,
                                      activeOrderCallback: ActiveOrderRVAdapter.ActiveOrderCallback) {
    with(holder) {
        adapter.currentUser = uiActiveOrder.currentUser
        adapter.updateItems(activeOrder.extractRoutePoints())
        // The share area exists only once a driver is assigned. Inside it, the button's visibility
        // also depends on whether the trip is shared.
        if (activeOrder.driver != null) {
            holder.flActiveOrderShareTripArea.visible()
        } else {
            holder.flActiveOrderShareTripArea.gone()
        }
        // Shared trips hide the share button; other trips show it.
        if (activeOrder.isSharedTrip()) {
            holder.btActiveOrderShareTrip.gone()
        } else {
            holder.btActiveOrderShareTrip.visible()
        }

        btActiveOrderShareTrip.setOnClickListener { activeOrderCallback.onShareTripClick() }
    }
}

/**
 * Binds the arrival time, distance and traffic info. estimates must be non-null, or the non-null
 * assertion throws before any view is changed.
 */
fun bind(holder: RouteStateInfoViewHolder,
                                      activeOrder: ActiveOrder) {
    with(holder) {
        val context = ctRouteTime.context

        val estimates = activeOrder.estimates!!

        ctRouteTime.text = activeOrder.getArrivedTimeStr(context)
        // A missing cost passes -1f as the distance, and getOrderRouteDistanceStr formats that
        // value.
        ctRouteTime.setDescription(getOrderRouteDistanceStr(context, activeOrder.cost?.distance ?: -1f))

        // With a single route point the time block is hidden; otherwise it is shown.
        if (activeOrder.extractRoutePoints().size == 1)
            tmActiveOrderRouteStateInfoTimeBlock.gone()
        else
            tmActiveOrderRouteStateInfoTimeBlock.visible()

        // Route traffic is the main text and city traffic the description, both read from the same
        // estimates.
        ctRouteJams.text = getOrderRouteJamsStr(context, estimates.trafficRouteEstimated)
        ctRouteJams.setDescription(getOrderCityJamsStr(context, estimates.trafficCityEstimated))
    }
}

fun bind(holder: CommentForDriverViewHolder,
                                      activeOrder: ActiveOrder) {
    with(holder) {
        // Falls back to an empty string when the route or its comment is null, which clears any
        // earlier text.
        ctCommentForDriver.text = activeOrder.parameters.route?.comment ?: ""
    }
}

fun bind(holder: AdditionalServicesViewHolder,
                                      activeOrder: ActiveOrder) {
    with(holder) {
        val context = ctAdditionalServices.context
        // Turns the order's additional conditions into a list, then joins them into one localized
        // string for the cell.
        val addConditionsFullString = activeOrder.extractAddConditionsList().getAddConditionsFullString(context)
        ctAdditionalServices.text = addConditionsFullString
    }
}

fun bind(holder: HelpViewHolder,
                                      activeOrder: ActiveOrder) {
    with(holder) {
        // While the order is processing or waiting for processing, the accident-help row and its
        // divider are hidden. In any other state both are shown.
        if (activeOrder.isProcessing() || activeOrder.isWaitingForProcessing()) {
            tvActiveOrderHelpAccident.gone()
            divider.gone()
        } else {
            tvActiveOrderHelpAccident.visible()
            divider.visible()
        }
    }
}
