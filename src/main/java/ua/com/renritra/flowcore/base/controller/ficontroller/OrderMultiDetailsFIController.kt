/*
 * Builds the multi-details block of the order-creation flow, with four cells for the payment
 * method, the rider, the comment for the driver and the additional services. Each cell gets a
 * click listener that asks an interactor's navigator to open a selector. Each cell also gets a
 * view updater that paints it once from the data provider's current value and again whenever the
 * matching observable emits. The payment, rider and options cells also listen for car class
 * changes and then repaint from their providers. Every subscription is handed to addToSubscribers
 * of the base controller.
 */
package ua.com.renritra.flowcore.base.controller.ficontroller

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.annotation.IdRes
import io.reactivex.functions.Consumer
import ua.com.renritra.R
import ua.com.renritra.flowcore.base.controller.abs.AbsFlowStepItemController
import ua.com.renritra.flowcore.base.interactors.AdditionalServicesInteractor
import ua.com.renritra.flowcore.base.interactors.CarClassInteractor
import ua.com.renritra.flowcore.base.interactors.OrderCommentForDriverInteractor
import ua.com.renritra.flowcore.base.interactors.OrderOptionsInteractor
import ua.com.renritra.flowcore.base.interactors.PaymentTypeInteractor
import ua.com.renritra.flowcore.base.interactors.RiderFlowInteractor
import ua.com.renritra.flowcore.base.interactors.additionalServicesInteractor
import ua.com.renritra.flowcore.base.interactors.carClassInteractor
import ua.com.renritra.flowcore.base.interactors.orderCommentInteractor
import ua.com.renritra.flowcore.base.interactors.orderOptionsInteractor
import ua.com.renritra.flowcore.base.interactors.paymentTypeInteractor
import ua.com.renritra.flowcore.base.interactors.riderFlowInteractor
import ua.com.renritra.flowcore.stepitems.FlowStepItem
import ua.com.renritra.flowcore.stepitems.FlowStepItemsViewHelper
import ua.com.renritra.models.UICarClass
import ua.com.renritra.models.UIPaymentMethod
import ua.com.renritra.models.UIRider
import ua.com.renritra.models.createorder.UIOrderOptions
import ua.com.renritra.screen.flow.createorder.contract.OrderFlowInteractor
import ua.com.renritra.uicomponents.util.view.setVisibility
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextAndIconCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextAndOrderBadgeCellView
import ua.com.renritra.util.getMultiDetailsPaymentTypeIconResId
import ua.com.renritra.util.getPaymentTypeString
import ua.com.renritra.util.getStringL
import ua.com.renritra.util.toShortStr

class OrderMultiDetailsFIController(
    flowStepItem: FlowStepItem,
    private val flowInteractor: OrderFlowInteractor
) : AbsFlowStepItemController(flowStepItem) {

    /**
     * Each call inflates a new view and registers a new set of subscriptions; no earlier view or
     * subscription is reused.
     */
    override fun getItemView(context: Context): View = createView(context)

    /**
     * The layout from forOrderMultiDetails must contain all four ids, because the bind methods
     * take non-null cell parameters and findViewById yields null for an absent id.
     */
    private fun createView(context: Context): View = FlowStepItemsViewHelper.forOrderMultiDetails(context).apply {
        bindPaymentMethod(findCellView(this, R.id.tiPaymentMethod))
        bindRider(findCellView(this, R.id.tiRider))
        bindOrderComment(findCellView(this, R.id.tiOrderComment))
        bindAdditionalServices(findBadgeCellView(this, R.id.tiAdditional))
    }

    private fun bindPaymentMethod(cellView: TextAndIconCellView) {
        // Long payment descriptions are cut off with an ellipsis at the end rather than wrapping.
        cellView.setEllipsize(TextUtils.TruncateAt.END)
        cellView.setOnClickListener { openPaymentTypeSelector() }

        val updater = PaymentMethodViewUpdater(cellView)
        val paymentTypeInteractor = flowInteractor.paymentTypeInteractor()

        // Painting from the provider's current value first fills the cell even before the
        // observable emits anything.
        updater.updatePaymentState(paymentTypeInteractor.dataProvider().getPaymentType())
        addToSubscribers(paymentTypeInteractor.dataProvider().paymentTypeObservable()
                .subscribe(PaymentMethodConsumer(updater)))
        // A car class change does not carry payment data, so the consumer ignores the class and
        // re-reads the payment type from the provider.
        addToSubscribers(flowInteractor.carClassInteractor().dataProvider().carClassObservable()
                .subscribe(PaymentCarClassConsumer(updater, paymentTypeInteractor)))
    }

    private fun openPaymentTypeSelector() {
        flowInteractor.navigator().selectPaymentType()
    }

    private fun bindRider(cellView: TextAndIconCellView) {
        val riderInteractor = flowInteractor.riderFlowInteractor()
        cellView.setOnClickListener(RiderClickListener(riderInteractor))

        val updater = RiderViewUpdater(cellView, riderInteractor)
        updater.updateRiderState(riderInteractor.dataProvider().getRider())
        addToSubscribers(riderInteractor.dataProvider().riderObservable
                .subscribe(RiderConsumer(updater)))
        addToSubscribers(flowInteractor.carClassInteractor().dataProvider().carClassObservable()
                .subscribe(RiderCarClassConsumer(updater, riderInteractor)))

        // Visibility is read once, at bind time, from flowInteractor. The updater's enabled flag
        // comes from the rider data provider and is re-read on every repaint.
        cellView.setVisibility(flowInteractor.ridesSomeoneElseEnabled())
    }

    private fun bindOrderComment(cellView: TextAndIconCellView) {
        val orderCommentInteractor = flowInteractor.orderCommentInteractor()
        cellView.setOnClickListener(CommentClickListener(orderCommentInteractor))

        val updater = CommentViewUpdater(cellView)
        updater.updateCommentState(orderCommentInteractor.dataProvider().getOrderCommentForDriver())
        addToSubscribers(orderCommentInteractor.dataProvider().commentForDriverObservable()
                .subscribe(CommentConsumer(updater)))
    }

    private fun findCellView(v: View, @IdRes id: Int) = v.findViewById<TextAndIconCellView>(id)

    private fun bindAdditionalServices(cellView: TextAndOrderBadgeCellView) {
        val orderOptionsInteractor = flowInteractor.orderOptionsInteractor()
        cellView.setOnClickListener(OrderOptionsClickListener(orderOptionsInteractor))

        val updater = OrderOptionsViewUpdater(cellView, orderOptionsInteractor)
        // update takes no argument; it reads the service count and the enabled flag itself, so the
        // first paint and every later repaint go through the same path.
        updater.update()
        addToSubscribers(orderOptionsInteractor.dataProvider().orderOptionsObservable()
                .subscribe(OrderOptionsConsumer(updater)))
        addToSubscribers(flowInteractor.carClassInteractor().dataProvider().carClassObservable()
                .subscribe(CarClassOptionsConsumer(updater)))
    }

    private fun findBadgeCellView(v: View, @IdRes id: Int) = v.findViewById<TextAndOrderBadgeCellView>(id)

    /**
     * The badge count is the size of the additional services list from its own interactor, not
     * anything taken from the emitted order options.
     */
    private fun countAdditionalServices(interactor: OrderFlowInteractor): Int = interactor.additionalServicesInteractor().dataProvider().additionalServices.size

    private class RiderClickListener(val interactor: RiderFlowInteractor) : View.OnClickListener {
        override fun onClick(v: View) {
            interactor.navigator().selectRider()
        }
    }

    private class RiderViewUpdater(val cellView: TextAndIconCellView, val interactor: RiderFlowInteractor) {

        /**
         * A null rider and a rider marked me are handled the same way, with the inactive icon and
         * the default passenger label. Any other rider gets the active icon and its short string.
         * The third argument is re-read from the provider on each call.
         */
        fun updateRiderState(rider: UIRider?) {
            if (rider == null || rider.me) {
                cellView.setState(
                        R.drawable.ic_rider_multi_inactive,
                        cellView.context.getStringL(R.string.passenger_info_default),
                        interactor.dataProvider().isRideSomeoneElseEnabled
                )
            } else {
                cellView.setState(
                        R.drawable.ic_rider_multi_active,
                        rider.toShortStr(),
                        interactor.dataProvider().isRideSomeoneElseEnabled
                )
            }
        }
    }

    private class RiderConsumer(val updater: RiderViewUpdater) : Consumer<UIRider> {
        /**
         * accept takes a nullable value and forwards it unchanged, so a null reaches the updater's
         * default branch.
         */
        override fun accept(t: UIRider?) {
            updater.updateRiderState(t)
        }

    }

    private class RiderCarClassConsumer(val updater: RiderViewUpdater, val interactor: RiderFlowInteractor) : Consumer<UICarClass> {
        /**
         * The emitted car class is ignored; the current rider is fetched again so the enabled flag
         * is refreshed after a class change.
         */
        override fun accept(t: UICarClass?) {
            updater.updateRiderState(interactor.dataProvider().getRider())
        }
    }

    /**
     * This is an inner class so it can reach flowInteractor.isChangePaymentEnabled, which decides
     * whether the payment cell is enabled on each repaint.
     */
    private inner class PaymentMethodViewUpdater(val cellView: TextAndIconCellView) {

        fun updatePaymentState(paymentMethod: UIPaymentMethod?) {
            if (paymentMethod != null) {
                // The icon depends on both the payment type and the card type, while the text is
                // built from the payment type and the description.
                val icon = getMultiDetailsPaymentTypeIconResId(paymentMethod.paymentType, paymentMethod.cardType)

                cellView.setState(
                        icon, getPaymentTypeString(
                        cellView.context,
                        paymentMethod.paymentType,
                        paymentMethod.description

                ), flowInteractor.isChangePaymentEnabled()
                )
            } else {
                // A null payment method blanks the cell, with icon id 0, empty text and the
                // enabled flag set to false.
                cellView.setState(0, "", false)
            }
        }
    }

    private class PaymentMethodConsumer(val updater: PaymentMethodViewUpdater) : Consumer<UIPaymentMethod> {
        override fun accept(t: UIPaymentMethod?) {
            updater.updatePaymentState(t)
        }
    }

    private class PaymentCarClassConsumer(val updater: PaymentMethodViewUpdater, val interactor: PaymentTypeInteractor) : Consumer<UICarClass> {
        override fun accept(t: UICarClass?) {
            // As with the rider, the class value is discarded and the payment type is read again
            // from the provider.
            updater.updatePaymentState(interactor.dataProvider().getPaymentType())
        }
    }

    private class CommentClickListener(val interactor: OrderCommentForDriverInteractor) : View.OnClickListener {
        override fun onClick(v: View) {
            // The current comment is read at click time and passed to the selector, so it reflects
            // the latest value rather than the one present at bind time.
            interactor.navigator().selectCommentForDriver(interactor.dataProvider().getOrderCommentForDriver())
        }
    }

    private class CommentViewUpdater(val cellView: TextAndIconCellView) {

        /**
         * Only the icon differs between the branches: it is black when the comment is null or
         * blank (for example "  ") and blue otherwise. The label and the enabled flag are always
         * the same.
         */
        fun updateCommentState(comment: String?) {
            if (comment.isNullOrBlank())
                cellView.setState(
                        R.drawable.ic_add_comment_black,
                        cellView.context.getStringL(R.string.orders_comment),
                        true
                )
            else
                cellView.setState(
                        R.drawable.ic_add_comment_blue,
                        cellView.context.getStringL(R.string.orders_comment),
                        true
                )
        }
    }

    private class CommentConsumer(val updater: CommentViewUpdater) : Consumer<String> {
        /**
         * The comment string is forwarded as is; the updater does the blank check.
         */
        override fun accept(t: String?) {
            updater.updateCommentState(t)
        }
    }

    private class OrderOptionsClickListener(val interactor: OrderOptionsInteractor) : View.OnClickListener {
        override fun onClick(v: View) {
            // The order options are read from the provider when the cell is tapped and passed to
            // the selector.
            interactor.navigator().selectOrderOptions(interactor.dataProvider().orderOptions)
        }
    }

    /**
     * This is an inner class because the badge count comes from countAdditionalServices on the
     * outer flowInteractor, while the enabled flag comes from the order options interactor passed
     * in.
     */
    private inner class OrderOptionsViewUpdater(val cellView: TextAndOrderBadgeCellView, val interactor: OrderOptionsInteractor) {

        fun update() {
            cellView.setState(
                    R.drawable.ic_extras,
                    countAdditionalServices(flowInteractor),
                    cellView.context.getStringL(R.string.ride_conditions_add),
                    interactor.dataProvider().isSelectOrderOptionsEnabled
            )
        }
    }

    private class OrderOptionsConsumer(val updater: OrderOptionsViewUpdater) : Consumer<UIOrderOptions> {
        /**
         * The emitted options are ignored; the update re-reads the count and the enabled flag on
         * its own.
         */
        override fun accept(t: UIOrderOptions?) {
            updater.update()
        }
    }

    private class CarClassOptionsConsumer(val updater: OrderOptionsViewUpdater) : Consumer<UICarClass> {
        /**
         * A car class change triggers the same full repaint, since the service count or the
         * enabled flag may differ afterwards.
         */
        override fun accept(t: UICarClass?) {
            updater.update()
        }
    }
}
