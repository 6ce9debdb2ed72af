/*
 * Fills the views of several order-card view holders from a `DeliveryActiveOrder`. The holders
 * cover the rider caption, route, payment and cost breakdown, route points, traffic estimates,
 * comment and error texts. Each public `bind…` function receives a holder and the order, writes
 * text, visibility, layout margins and click listeners straight into the holder's views, and keeps
 * no state of its own. Calling a function again simply overwrites what the previous call set.
 * Private helpers choose dimension resources by whether the order is waiting for processing, build
 * the rider caption and format currency amounts for the cost cells.
 */
package activeorder2

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.layout.asTwinLeftTextCell
import app.layout.asTwinRightTextCell
import app.localization.getLocalizedString
import app.order.model.DeliveryActiveOrder
import app.order.text.joinAddresses
import app.order.text.formatCostWithSymbol
import app.order.text.getCancelledByText
import app.order.text.getDistanceText
import app.order.text.getPaymentIconRes
import app.order.text.getPaymentLabel
import app.order.text.getProcessingStatus
import app.order.text.getRatingText
import app.order.text.getRunningStatusText
import app.order.text.getScoreText
import app.order2.describeVehicle
import app.order2.getAdditionalServices
import app.order2.getDriverServices
import app.order2.getFirstAddressLabel
import app.order2.getOrderCode
import app.order2.getOrderCost
import app.order2.selectedPaymentMethod
import app.order2.isConfirmed
import app.order2.isRunning
import app.order2.isWaitingForProcessing
import app.resources.DimenIds
import app.resources.ResourceIds
import app.text.millisToMinutes
import app.ui.ext.boolToAlpha
import app.ui.ext.getDimenPixelSize
import app.ui.ext.hide
import app.ui.ext.invisible
import app.ui.ext.setTextSizeRes
import app.ui.ext.setVisible
import app.ui.ext.show
import ui.helpers.applyState
import delivery.flow.ChangePaymentTypeUseCase
import mathutils.MathUtils
import orderui2.OrderEventHandler
import app.cards.ActiveOrder
import kotlin.math.abs
import kotlin.math.max

fun bindPlaneInfo(
    holder: RiderInfoViewHolder,
    activeOrder: DeliveryActiveOrder,
    typeDelivery: String?
) {
    val context = holder.block.context

    // The caption is built before it is set, and the block's main text is the vehicle description.
    val caption = buildCaption(activeOrder, context, typeDelivery)

    holder.block.setCaption(caption)
    holder.block.setText(activeOrder.describeVehicle)
}

/**
 * Returns the localized rider-name label, with the delivery type in parentheses only for "to_door"
 * or "by_address". Any other value, including null from both sources, gives the bare label. For
 * example, a null fallbackType with an order delivery type of "to_door" gives "label (door text)".
 */
private fun buildCaption(
    order: DeliveryActiveOrder,
    context: Context,
    fallbackType: String?
): String {
    val baseLabel = context.getLocalizedString(ResourceIds.riderNameCaption)
    // A non-null fallbackType wins even when the order carries its own delivery type.
    val deliveryType = fallbackType ?: order.delivery?.type

    return when (deliveryType) {
        "to_door" -> "$baseLabel (${context.getLocalizedString(ResourceIds.deliveryToDoor)})"
        "by_address" -> "$baseLabel (${context.getLocalizedString(ResourceIds.deliveryByAddress)})"
        else -> baseLabel
    }
}


/**
 * Enabled state and alpha are always changed together, so a disabled view is also drawn with the
 * alpha `boolToAlpha` gives for false.
 */
private fun setEnabledWithAlpha(
    isEnabled: Boolean,
    textView: View
) {
    textView.isEnabled = isEnabled
    textView.alpha = boolToAlpha(isEnabled)
}

fun bindRoute(
    holder: AdditionalServicesViewHolder,
    activeOrder: DeliveryActiveOrder
) {
    val type = holder.additionalServicesBlock
    val context = type.context

    // The text is the order's `getAdditionalServices` list joined by `joinAddresses` with the
    // block's context.
    val joinedAddresses = activeOrder.getAdditionalServices
        .joinAddresses(
            context = context
        )
    holder.additionalServicesBlock.setText(joinedAddresses)
}

fun setContentVisible(holder: EmptyViewHolder, visible: Boolean) {
    if (visible) {
        holder.emptyView.show()
    } else {
        holder.emptyView.invisible()
    }
}

/**
 * Sets the processing status text, switches text size and margins by processing state, and wires
 * the cancel, price and type buttons. The whole buttons layout ends up hidden.
 */
fun bindActiveOrder(
    holder: ActiveOrderPaymentViewHolder,
    activeOrder: DeliveryActiveOrder,
    activeOrderCallback: ActiveOrderAdapter.ActiveOrderCallback,
    uiData: ActiveOrder.UiData,
    activeOrderNavigator: OrderEventHandler,
    isCostButtonVisible: Boolean,
    canChangeCost: Boolean
) {
    holder.infoText.text = getProcessingStatus(holder.itemView.context,
        activeOrder)

    // All three resources follow `isWaitingForProcessing`, so text size and both margins always
    // switch together.
    val labelRes = labelRes(activeOrder)
    val topMargin = topMarginRes(activeOrder)
    val bottomMargin = bottomMarginRes(activeOrder)

    holder.infoText.setTextSizeRes(labelRes)
    // The margin params are changed in place and then assigned back; the assignment through the
    // setter makes the view lay itself out again.
    val infoTextParams =
        holder
            .infoText
            .layoutParams as ViewGroup.MarginLayoutParams
    infoTextParams.topMargin = holder.infoText.context.getDimenPixelSize(topMargin)
    holder.infoText.layoutParams = infoTextParams

    val riderInfoTextParams =
        holder
            .riderInfoText
            .layoutParams as ViewGroup.MarginLayoutParams
    riderInfoTextParams.bottomMargin = holder.infoText.context.getDimenPixelSize(bottomMargin)
    holder.riderInfoText.layoutParams = riderInfoTextParams

    holder.riderInfoText.text = holder.riderInfoText.context.getLocalizedString(ResourceIds.activeOrderRiderInfo)

    holder.cancelButton.setOnClickListener {
        activeOrderCallback.onCancelSearchClick(activeOrder)
    }

    holder.typeButton.applyState(uiData.paymentTypeButton)
    holder.changePriceButton.applyState(uiData.changePriceButton)

    // True only when isCostButtonVisible is false, canChangeCost is true and there is no discount.
    // For example, false, true and a null discount give a visible type button.
    val isVisibleButtonCost = !(
            isCostButtonVisible ||
            !canChangeCost ||
            activeOrder.discount != null
            )
    holder.typeButton.setVisible(isVisibleButtonCost)

    holder.changePriceButton.setOnClickListener {
        activeOrderNavigator.showStatus(
            activeOrder.UID,
            activeOrder.getOrderCost,
            activeOrder.getOrderCode
        )
    }

    holder.typeButton.setOnClickListener {
        activeOrderNavigator.showTip(activeOrder.UID)
    }

    // Runs after `setVisible`, so confirmed or running orders lose all three buttons whatever the
    // flags said.
    if (activeOrder.isConfirmed || activeOrder.isRunning) {
        holder.cancelButton.visibility = View.GONE
        holder.typeButton.visibility = View.GONE
        holder.changePriceButton.visibility = View.GONE
    }

    // Hidden on every call, whatever the button visibility above.
    holder.buttonsLayout.hide()
}


/**
 * Shows the payment icon, label and cost, the change-cost buttons when not a delivery, and a trip,
 * waiting and total breakdown when the order has a waiting cost.
 */
@SuppressLint("SetTextI18n")
fun bindDriverInfo(
    holder: ActiveOrderCostViewHolder,
    activeOrder: DeliveryActiveOrder,
    uiData: ActiveOrder.UiData,
    isDelivery: Boolean,
    activeOrderNavigator: OrderEventHandler,
    canChangeCost: Boolean,
    isCostButtonVisible: Boolean
) {
    val context = holder.imageView.context
    val paymentMethod = activeOrder.selectedPaymentMethod

    ////////////////////////////////
    // Payment info
    val paymentType = paymentMethod?.paymentType ?: activeOrder.paymentType
    val cardSystem = paymentMethod?.cardType
    val cardNumber = paymentMethod?.description
    if (paymentType != null) {
        holder.imageView.setImageResource(getPaymentIconRes(paymentType, cardSystem))
        holder.captionBlock.setText(getPaymentLabel(context, paymentType, cardNumber))
    }
    // With no cost object the currency is empty, so amounts print with a leading space.
    val currency = activeOrder.cost?.currency.orEmpty()
    holder.valueText.setText(formatCostWithSymbol(activeOrder, currency))

    if (isDelivery) {
        holder.buttonsLayout.hide()
    } else {
        holder.buttonsLayout.show()
        holder.typeButton.applyState(uiData.paymentTypeButton)
        holder.changePriceButton.applyState(uiData.changePriceButton)

        // True only when canChangeCost is false, isCostButtonVisible is true, there is no discount
        // and cancelReason is exactly "client_insufficient_funds".
        val isVisibleButtonCost = !(
                canChangeCost ||
                        !isCostButtonVisible ||
                        activeOrder.discount != null ||
                        activeOrder.cancelReason != "client_insufficient_funds"
                )

        holder.typeButton.setVisible(isVisibleButtonCost)
    }
    // Both listeners are set even for deliveries, where the buttons layout is hidden.
    holder.changePriceButton.setOnClickListener {
        activeOrderNavigator.showStatus(
            activeOrder.UID,
            activeOrder.getOrderCost,
            activeOrder.getOrderCode
        )
    }
    holder.typeButton.setOnClickListener {
        activeOrderNavigator.showTip(activeOrder.UID)
    }

    ////////////////////////////////
    // Waiting info
    val totalCost = activeOrder.cost?.totalCost?.toInt() ?: 0
    val discount = activeOrder.discount?.amount ?: 0
    val extraCharge = abs(activeOrder.debt?.amount?.toInt() ?: 0)
    val costWithoutDiscount = max(0, totalCost - discount)
    val idle = activeOrder.idle
    // Example: total 500, discount 50, debt -20 and idle cost 30 give a trip cell of
    // 450-30+20=440, a waiting cell of 30 and a total of 470, so trip plus waiting equals total.
    if (idle.idleCost > 0.0F) {
        val idleCost = MathUtils.roundToInt(idle.idleCost)

        val rideCostCell = holder.tripCostCell
        rideCostCell.asTwinRightTextCell().setText(joinWithNumber(costWithoutDiscount - idleCost + extraCharge, currency))
        rideCostCell.show()

        val waitingCostCell = holder.idleCostCell
        // The first three minutes of waiting are free
        waitingCostCell.asTwinLeftTextCell().setText(
            "${(idle.time - 180000L).millisToMinutes()} " +
                    holder.itemView.context.getString(ResourceIds.minutesShort)
        )
        waitingCostCell.asTwinRightTextCell().setText(joinWithNumber(idleCost, currency))
        waitingCostCell.show()

        val totalCostCell = holder.totalCostCell
        totalCostCell.asTwinRightTextCell().setText(joinWithNumber(costWithoutDiscount + extraCharge, currency))
        totalCostCell.show()
    } else {
        holder.tripCostCell.hide()
        holder.idleCostCell.hide()
        holder.totalCostCell.hide()
    }
}

/**
 * The route point text stays enabled only while the order has fewer than three driver services.
 * Two services leave it enabled, three disable and dim it. The change-payment text and the divider
 * follow the use case result.
 */
fun bindPaymentButtons(
    holder: RoutePointViewHolder,
    activeOrder: DeliveryActiveOrder,
    shouldShowChangePaymentTypeButtonUseCase: ChangePaymentTypeUseCase
) {
    val isOnlyOneRoutePoint = activeOrder.getDriverServices.size < 3
    setEnabledWithAlpha(isOnlyOneRoutePoint, holder.routePointText)
    holder.additionalServiceText.show()

    val isUserHasPaymentMethod =
        shouldShowChangePaymentTypeButtonUseCase.execute(activeOrder)

    holder.changePaymentText.setVisible(isUserHasPaymentMethod)
    holder.divider.setVisible(isUserHasPaymentMethod)
}

/**
 * Passes the user status info and order system to the route points adapter, then replaces its
 * items with the driver services. The share area appears only when a driver is assigned, and a
 * share tap calls onRetryClick.
 */
fun bindOrderFooter(
    holder: RoutePointsShareViewHolder,
    activeOrder: DeliveryActiveOrder,
    uiActiveOrder: ActiveOrder,
    activeOrderCallback: ActiveOrderAdapter.ActiveOrderCallback
) {
    holder.routePointsAdapter.setStatusInfo(uiActiveOrder.user)
    holder.routePointsAdapter.setOrderSystem(activeOrder.orderSystem)
    holder.routePointsAdapter.resetItems(activeOrder.getDriverServices)

    if (activeOrder.driver != null) {
        holder.shareArea.show()
    } else {
        holder.shareArea.hide()
    }

    // Confirmed orders hide the share button; other orders show it.
    if (activeOrder.isConfirmed) {
        holder.shareButton.hide()
    } else {
        holder.shareButton.show()
    }

    holder.shareButton.setOnClickListener {
        activeOrderCallback.onRetryClick()
    }
}

/**
 * Estimates are force-unwrapped, so the order must carry estimates or this throws. The distance
 * text gets -1 when the order has no cost.
 */
fun bindDescription(
    holder: RouteStateViewHolder,
    activeOrder: DeliveryActiveOrder
) {
    val context = holder.timeDescription.context
    val trafficInfo = activeOrder.estimates!!

    holder.timeDescription.setText(
        activeOrder.getRunningStatusText(context)
    )

    val distanceText = getDistanceText(context,
        activeOrder.cost?.distance ?: -1f
    )

    holder.timeDescription.setDescription(distanceText)

    // With exactly one driver service the time block is hidden; otherwise it is shown.
    if (activeOrder.getDriverServices.size == 1) {
        holder.timeBlock.hide()
    } else {
        holder.timeBlock.show()
    }
    holder.jamsDescription.setText(
        getScoreText(context, trafficInfo.routeTrafficLevel)
    )
    holder.jamsDescription.setDescription(
        getRatingText(context, trafficInfo.regionTrafficLevel)
    )
}

/**
 * This function and the next two pick the processing-state variant of a dimension whenever the
 * order is waiting for processing.
 */
private fun bottomMarginRes(order: DeliveryActiveOrder): Int =
    if (order.isWaitingForProcessing) {
        DimenIds.processingInfoBottomMargin
    } else {
        DimenIds.infoBottomMargin
    }

private fun topMarginRes(order: DeliveryActiveOrder): Int =
    if (order.isWaitingForProcessing) {
        DimenIds.processingInfoTopMargin
    } else {
        DimenIds.infoTopMargin
    }

private fun labelRes(order: DeliveryActiveOrder): Int =
    if (order.isWaitingForProcessing) {
        DimenIds.processingInfoTextSize
    } else {
        DimenIds.infoTextSize
    }

/**
 * A null route or comment leaves the block with empty text.
 */
fun bindComment(
    holder: CommentForDriverViewHolder,
    activeOrder: DeliveryActiveOrder
) {
    holder.commentBlock.setText(
        activeOrder
            .parameters
            .route
            ?.comment
            .orEmpty()
    )
}


/**
 * Shows who cancelled the order in the description cell, using the same text as bindError.
 */
fun bindErrorPayment(
    errorPaymentViewHolder: ErrorPaymentViewHolder,
    order: DeliveryActiveOrder
) {
    val type = errorPaymentViewHolder.descriptionCell
    val context = type.context

    errorPaymentViewHolder.descriptionCell.setText(getCancelledByText(context, order))
}

fun bindError(
    errorViewHolder: ErrorViewHolder,
    order: DeliveryActiveOrder
) {
    val type = errorViewHolder.textCell
    val context = type.context

    errorViewHolder.textCell.setText(getCancelledByText(context, order))
}

/**
 * Overwrites the rider block's text with the first address label; the caption is left as is.
 */
fun bindStatus(
    holder: RiderInfoViewHolder,
    activeOrder: DeliveryActiveOrder
) {
    holder.block.setText(activeOrder.getFirstAddressLabel)
}

/**
 * The currency comes before the number: value 440 with suffix "X" gives "X 440".
 */
private fun joinWithNumber(value: Int, suffix: String): String = "$suffix $value"
