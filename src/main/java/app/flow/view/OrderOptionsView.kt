/*
 * Builds the order details block with four rows: payment method, rider, driver comment and
 * additional services. Each row gets a click listener, is drawn once from the current provider
 * value, and is then redrawn from its own stream. Car class changes redraw the payment, rider and
 * additional rows. Those handlers ignore the emitted class and re-read the current value from the
 * relevant provider, so the rows stay in step with whatever the providers hold at that moment.
 */
package app.flow.view

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.annotation.IdRes
import androidx.compose.runtime.internal.StabilityInferred
import app.order.ui.Rider
import app.order.ui.UiCarClass
import app.address.OrderOptions
import ui.base.StepItemView
import app.route.contract.OrderInteractor
import app.route.contract.PaymentInteractor
import app.mapping.OrderTextFormatter
import app.mapping.maskedPhone
import steps.OrderItemType
import app.address.PaymentMethod2
import app.localization.LocalizedStrings
import app.ui.ext.setVisible
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextAndIconCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextAndOrderBadgeCellView
import app.route.contract.FlowInteractor
import ua.com.renritra.flowcore.base.interactors.CarClassInteractor
import ua.com.renritra.flowcore.base.interactors.OrderOptionsInteractor
import app.adapter.RiderInteractor
import app.adapter.asDataSection
import app.adapter.asProfileSection
import app.adapter.asSessionSection
import app.adapter.asSignInSection
import app.adapter.asUserSection
import order.items.OrderItemViews

@StabilityInferred(parameters = 0)
class OrderOptionsView(
    flowStepItem: OrderItemType,
    private val flowInteractor: FlowInteractor
) : StepItemView(flowStepItem) {

    /**
     * Obtained once when the object is built; the payment, rider and additional rows all subscribe
     * to its car class stream.
     */
    private var carClassProvider: CarClassInteractor.DataProvider =
            flowInteractor.asProfileSection().dataProvider()

    /**
     * Each id must be present in the layout with the cell type its helper returns. Rows are bound
     * in the order payment, rider, comment, additional, and each bind draws the row before
     * subscribing.
     */
    private fun buildLayout(context: Context): View {
        val view = OrderItemViews.createMultiDetailsView(context)
        val paymentMethodView = view.findBlockView(R.id.tiPaymentMethod)
        bindPaymentMethodView(paymentMethodView)
        val riderBlockView = view.findBlockView(R.id.tiRider)
        bindRiderView(riderBlockView)
        val commentBlockView = view.findBlockView(R.id.tiOrderComment)
        bindCommentView(commentBlockView)
        val additionalBlockView = view.findBadgeView(R.id.tiAdditional)
        bindAdditionalView(additionalBlockView)
        return view
    }

    /**
     * Both the options stream and the car class stream ignore their emitted value and redraw from
     * the options the provider holds at that moment.
     */
    private fun bindAdditionalView(additionalView: TextAndOrderBadgeCellView) {
        with(additionalView) {
            val interactor = flowInteractor.asSessionSection()
            setOnClickListener { view -> onAdditionalClick(interactor, view) }
            updateAdditionalView(additionalView, interactor)
            interactor.dataProvider().orderOptionsObservable().subscribe { orderOptions -> onAdditionalUpdate(additionalView, interactor, orderOptions) }.attach()
            carClassProvider.carClassObservable().subscribe { carClass -> onAdditionalCarClassChanged(additionalView, interactor, carClass) }.attach()
        }
    }

    /**
     * Opens the options screen with the options read at click time.
     */
    private fun onAdditionalClick(interactor: OrderOptionsInteractor, view: View) {
        val orderOptions = interactor.dataProvider().orderOptions()
        interactor.actions().openOrderOptions(orderOptions)
    }

    /**
     * The badge number is the count of selected additional services; two services show 2. The row
     * is always drawn enabled.
     */
    private fun updateAdditionalView(additionalView: TextAndOrderBadgeCellView, interactor: OrderOptionsInteractor) {
        val additionalOptions = interactor.dataProvider().orderOptions().additionalServices.size
        val additionalText = LocalizedStrings.getLocalizedString(additionalView.context, R.string.ride_conditions_add)
        additionalView.bindBadge(R.drawable.ic_extras, additionalOptions, additionalText, true)
    }

    private fun onAdditionalUpdate(additionalView: TextAndOrderBadgeCellView, interactor: OrderOptionsInteractor, orderOptions: OrderOptions) {
        updateAdditionalView(additionalView, interactor)
    }

    private fun onAdditionalCarClassChanged(additionalView: TextAndOrderBadgeCellView, interactor: OrderOptionsInteractor, carClass: UiCarClass) {
        updateAdditionalView(additionalView, interactor)
    }

    /**
     * A click hands the current comment to updateComment; the row itself changes only when
     * commentForDriverObservable emits.
     */
    private fun bindCommentView(detailsView: TextAndIconCellView) {
        with(detailsView) {
            val interactor = flowInteractor.asSignInSection()
            setOnClickListener { view -> onCommentClick(interactor, view) }
            updateCommentView(detailsView, interactor.dataProvider().comment())
            interactor.dataProvider().commentForDriverObservable().subscribe { comment -> onCommentUpdate(detailsView, comment) }.attach()
        }
    }

    private fun onCommentClick(interactor: OrderInteractor, view: View) {
        val commentText = interactor.dataProvider().comment()
        interactor.actions().updateComment(commentText)
    }

    private fun onCommentUpdate(detailsView: TextAndIconCellView, comment: String?) {
        updateCommentView(detailsView, comment)
    }

    /**
     * A non-blank comment gives the blue icon, while null, empty or whitespace such as "  " gives
     * the black one. The label text is the same either way.
     */
    private fun updateCommentView(detailsView: TextAndIconCellView, comment: String?) {
        if (comment != null && !comment.isBlank()) {
            val localizedString = LocalizedStrings.getLocalizedString(detailsView.context, R.string.orders_comment)
            detailsView.bindIconText(R.drawable.ic_add_comment_blue, localizedString, true)
        } else {
            val localizedString = LocalizedStrings.getLocalizedString(detailsView.context, R.string.orders_comment)
            detailsView.bindIconText(R.drawable.ic_add_comment_black, localizedString, true)
        }
    }

    /**
     * Long payment labels are cut with an ellipsis at the end. Unlike the other rows, a click goes
     * through flowInteractor to showOptions rather than through the section interactor.
     */
    private fun bindPaymentMethodView(paymentView: TextAndIconCellView) {
        with(paymentView) {
            ellipsize = TextUtils.TruncateAt.END
            setOnClickListener { view -> onPaymentClick(view) }
            val profileInterface = flowInteractor.asUserSection()
            updatePaymentView(paymentView, profileInterface.dataProvider().paymentMethod())
            profileInterface.dataProvider().paymentTypeObservable().subscribe { payment -> onPaymentUpdate(paymentView, payment) }.attach()
            carClassProvider.carClassObservable().subscribe { carClass -> onPaymentCarClassChanged(profileInterface, paymentView, carClass) }.attach()
        }
    }

    private fun onPaymentClick(view: View?) {
        showOrderOptions()
    }

    private fun showOrderOptions() {
        flowInteractor.actions().showOptions()
    }

    private fun onPaymentUpdate(detailsView: TextAndIconCellView, payment: PaymentMethod2?) {
        updatePaymentView(detailsView, payment)
    }

    /**
     * Re-reads the current payment method, since the emitted car class itself is not used.
     */
    private fun onPaymentCarClassChanged(profileInterface: PaymentInteractor, paymentView: TextAndIconCellView, carClass: UiCarClass) {
        updatePaymentView(paymentView, profileInterface.dataProvider().paymentMethod())
    }

    /**
     * The enabled state comes from isPaymentEnabled at each redraw. With no payment method, the
     * row shows icon resource 0 and an empty label, and is disabled.
     */
    private fun updatePaymentView(detailsView: TextAndIconCellView, payment: PaymentMethod2?) {
        if (payment != null) {
            val paymentIconRes = OrderTextFormatter.paymentIconRes(payment.paymentType, payment.cardType)
            val paymentLabel = OrderTextFormatter.paymentLabel(detailsView.context, payment.paymentType, payment.description)
            detailsView.bindIconText(paymentIconRes, paymentLabel, flowInteractor.isPaymentEnabled())
        } else {
            detailsView.bindIconText(0, "", false)
        }
    }

    /**
     * Visibility is set once here from isRiderVisible and is not recomputed when the rider or car
     * class changes.
     */
    private fun bindRiderView(riderDetailsView: TextAndIconCellView) {
        with(riderDetailsView) {
            val interactor = flowInteractor.asDataSection()
            setOnClickListener { view -> onRiderClick(interactor, view) }
            updateRiderView(riderDetailsView, interactor.dataProvider().rider())
            interactor.dataProvider().riderObservable().subscribe { onRiderUpdate(riderDetailsView, it) }.attach()
            carClassProvider.carClassObservable().subscribe { carClass -> onRiderCarClassChanged(interactor, riderDetailsView, carClass) }.attach()
            setVisible(flowInteractor.isRiderVisible())
        }
    }

    private fun onRiderClick(interactor: RiderInteractor, view: View) {
        interactor.actions().openRiders()
    }

    private fun onRiderUpdate(riderDetailsView: TextAndIconCellView, rider: Rider?) {
        updateRiderView(riderDetailsView, rider)
    }

    private fun onRiderCarClassChanged(interactor: RiderInteractor, riderDetailsView: TextAndIconCellView, carClass: UiCarClass) {
        updateRiderView(riderDetailsView, interactor.dataProvider().rider())
    }

    /**
     * Another passenger shows the masked phone with the active icon. No rider, or a rider who is
     * the user, shows the default passenger text with the inactive icon.
     */
    private fun updateRiderView(riderDetailsView: TextAndIconCellView, rider: Rider?) {
        if (rider != null && !rider.isRidesMe) {
            riderDetailsView.bindIconText(R.drawable.ic_rider_multi_active, rider.maskedPhone(), true)
        } else {
            val localizedString = LocalizedStrings.getLocalizedString(riderDetailsView.context, R.string.passenger_info_default)
            riderDetailsView.bindIconText(R.drawable.ic_rider_multi_inactive, localizedString, true)
        }
    }

    /**
     * Typed lookup whose result type comes from the declared return type.
     */
    private fun View.findBadgeView(@IdRes id: Int): TextAndOrderBadgeCellView {
        return findViewById(id)
    }

    private fun View.findBlockView(@IdRes id: Int): TextAndIconCellView {
        return findViewById(id)
    }

    /**
     * Each call builds a new layout and adds a new set of subscriptions for it.
     */
    override fun createView(context: Context): View {
        return buildLayout(context)
    }
}
