/*
 * Builds the delivery step's payment-method and driver-comment cells from an inflated layout and
 * keeps both in step with FlowInteractor state. Each cell renders the current value once, then
 * subscribes to a stream for later values and hands the subscription to addDisposable. Taps reach
 * DeliveryOrderActionListener before any follow-up action.
 */
package flow.views

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.annotation.IdRes
import app.address.PaymentMethod2
import app.localization.LocalizedStrings
import app.order.interactor.toOrderPriceAdapter
import app.order.interactor.toOrderPriceSubset
import app.order.text.getPaymentIconRes
import app.order.text.getPaymentLabel
import app.di2.DrawableIds
import app.di.ViewIds as IdResources
import app.resources.ResourceIds
import app.ui.ResourcesProvider
import app.route.contract.FlowInteractor
import steps.OrderItemType
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextAndIconCellView
import ui.base.StepItemView
import listeners.DeliveryOrderActionListener

class DeliveryOrderDetailsBlock(
    flowStepItem: OrderItemType,
    private val flowInteractor: FlowInteractor,
    private val resourcesProvider: ResourcesProvider,
    private val onDeliveryOrderActionListener: DeliveryOrderActionListener,
) : StepItemView(flowStepItem) {

    override fun createView(context: Context): View = buildView(context)

    private fun buildView(context: Context): View {
        val view = PlaceholderViewFactory.createView(context)

        val paymentMethodView = view.blockViewById(IdResources.tiPaymentMethod)
        paymentMethodView.initPaymentMethodView()
        val commentView = view.blockViewById(IdResources.tiOrderComment)
        commentView.initCommentView()

        return view
    }

    private fun TextAndIconCellView.initCommentView() {
        val dataProvider = flowInteractor.toOrderPriceAdapter()

        // A tap notifies the listener first, then reads the input at tap time and passes it to
        // actions().setText.
        setOnClickListener {
            onDeliveryOrderActionListener.onCommentTap()
            val comment = dataProvider.state().input
            dataProvider.actions().setText(comment)
        }

        updateCommentView(dataProvider.state().input)

        // Later values come from suggestions rather than input, and each one redraws the cell.
        val commentSubscription =
            dataProvider.state().suggestions
                .subscribe { comment ->
                    updateCommentView(comment)
                }
        commentSubscription.addDisposable()
    }

    /**
     * Only the icon depends on the comment: null, empty or whitespace-only text shows the empty
     * icon, anything else the filled one; label and enabled flag match in both branches.
     */
    private fun TextAndIconCellView.updateCommentView(comment: String?) {
        if (comment.isNullOrBlank()) {
            setState(
                DrawableIds.ic_comment_empty,
                LocalizedStrings.getLocalizedString(context, ResourceIds.comment_for_driver),
                true
            )
        } else {
            setState(
                DrawableIds.ic_comment_filled,
                LocalizedStrings.getLocalizedString(context, ResourceIds.comment_for_driver),
                true
            )
        }
    }

    private fun TextAndIconCellView.initPaymentMethodView() {
        setEllipsize(TextUtils.TruncateAt.END)

        setOnClickListener {
            onDeliveryOrderActionListener.onPaymentTypeTap()
            // After notifying the listener the tap calls refreshData, which invokes onCancel on
            // the interactor's actions.
            refreshData()
        }

        val priceAdapter = flowInteractor.toOrderPriceSubset()

        // Remembered so the listener receives both the previous and the new payment method
        var currentPaymentMethod = priceAdapter.state().summary
        updatePaymentMethodView(currentPaymentMethod)

        // Example: with A stored, an emission of B reports (A, B) and stores B, so a following C
        // reports (B, C).
        val subscription = priceAdapter.state().observeSummary()
            .subscribe { paymentMethod ->
                onDeliveryOrderActionListener.onPaymentChanged(currentPaymentMethod, paymentMethod)
                currentPaymentMethod = paymentMethod
                updatePaymentMethodView(paymentMethod)
            }
        subscription.addDisposable()
    }

    private fun TextAndIconCellView.updatePaymentMethodView(paymentMethod: PaymentMethod2?) {
        // Enabled state comes from isEnabled() at each update, so it can differ between emissions;
        // a null method passes icon 0, a blank label and disables the cell.
        if (paymentMethod != null) {
            setState(
                getPaymentIconRes(paymentMethod.paymentType, paymentMethod.cardType),
                getPaymentLabel(context, paymentMethod.paymentType, paymentMethod.description),
                flowInteractor.isEnabled()
            )
        } else {
            setState(0, "", false)
        }
    }

    /**
     * The platform-typed result is returned as non-null, so a missing id throws here rather than
     * returning null.
     */
    private fun View.blockViewById(@IdRes viewId: Int): TextAndIconCellView = findViewById(viewId)

    private fun refreshData() {
        flowInteractor.actions().onCancel()
    }
}
