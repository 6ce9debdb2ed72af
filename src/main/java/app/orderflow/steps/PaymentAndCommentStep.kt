/*
 * Builds a details view with two tappable rows, payment method and order comment, and keeps each
 * row in step with its own stream from the flow interactor. The comment row reads the current
 * input and the suggestions stream through the order price adapter, and switches between a black
 * and a blue add-comment icon depending on whether the comment is blank. The payment row reads the
 * current summary and its observable through the order price subset, and shows the payment icon
 * and label or clears itself when no method is set. Both subscriptions go into the step's
 * disposables.
 */
package app.orderflow.steps

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.annotation.IdRes
import app.order.interactor.toOrderPriceAdapter
import app.order.interactor.toOrderPriceSubset
import app.address.PaymentMethod2 as PaymentMethod
import app.order.text.getPaymentIconRes
import app.order.text.getPaymentLabel
import app.localization.getStringL
import app.ui.ResourcesProvider
import steps.OrderItemType
import app.route.contract.FlowInteractor
import app.route.contract.OrderInteractor
import order.items.SuperappOrderItemViews
import ua.com.renritra.R
import ua.com.renritra.base.uicomponents.views.modulecell.textblocks.TextAndIconCellView
import ui.base.StepItemView

class PaymentAndCommentStep(
    flowStepItem: OrderItemType,
    private val flowInteractor: FlowInteractor,
    private val resourcesProvider: ResourcesProvider
) : StepItemView(flowStepItem) {

    private fun buildView(context: Context): View {
        val view = SuperappOrderItemViews.createSuperappMultiDetailsView(context)
        // Both rows are looked up by id in the created details view, so its layout must contain
        // TextAndIconCellView blocks with these ids.
        val paymentMethodView = view.blockViewById(R.id.tiPaymentMethod)
        initPaymentMethodView(paymentMethodView)

        val commentView = view.blockViewById(R.id.tiOrderComment)
        initCommentView(commentView)

        return view
    }

    private fun initCommentView(view: TextAndIconCellView) {
        flowInteractor.toOrderPriceAdapter().apply {
            view.setOnClickListener {
                onCommentClick(this, it)
            }
            // The first fill uses the current input, and later changes arrive through the
            // suggestions stream.
            view.updateView(dataProvider().input)
            val disposable = dataProvider().suggestions
                .subscribe {
                    view.onCommentChanged(it)
                }
            addDisposable(disposable)
        }
    }

    private fun onCommentClick(interactor: OrderInteractor, view: View) {
        val comment = interactor.dataProvider().input
        // Tapping the comment row passes the current input back to the actions' setText.
        interactor.actions().setText(comment)
    }

    private fun TextAndIconCellView.updateView(comment: String?) {
        // A null or blank comment gives the black icon and any text gives the blue one, while the
        // label stays the same.
        if (comment.isNullOrBlank()) {
            setIconAndText(
                R.drawable.ic_add_comment_black,
                context.getStringL(R.string.orders_comment),
                true
            )
        } else {
            setIconAndText(
                R.drawable.ic_add_comment_blue,
                context.getStringL(R.string.orders_comment),
                true
            )
        }
    }

    private fun initPaymentMethodView(view: TextAndIconCellView) {
        view.setEllipsize(TextUtils.TruncateAt.END)
        view.setOnClickListener {
            onPaymentMethodClick(this, it)
        }
        val orderState = flowInteractor.toOrderPriceSubset()
        view.updateView(
            this,
            orderState.dataProvider().summary
        )
        val disposable = orderState.dataProvider()
            .observeSummary()
            .subscribe {
                view.onPaymentTypeChanged(this, it)
            }
        addDisposable(disposable)
    }

    private fun TextAndIconCellView.onCommentChanged(comment: String) {
        updateView(comment)
    }

    private fun onPaymentMethodClick(step: PaymentAndCommentStep, view: View) {
        openPaymentMethod()
    }

    private fun TextAndIconCellView.updateView(
        step: PaymentAndCommentStep,
        payment: PaymentMethod?
    ) {
        if (payment != null) {
            val paymentIcon = getPaymentIconRes(payment.paymentType, payment.cardType)
            val paymentTitle = getPaymentLabel(context, payment.paymentType, payment.description)
            // The row's enabled state follows flowInteractor.isEnabled at the time of each update.
            setIconAndText(paymentIcon, paymentTitle, flowInteractor.isEnabled)
        } else {
            // With no payment method the row gets icon 0 and empty text, and is disabled.
            setIconAndText(0, "", false)
        }
    }

    private fun View.blockViewById(@IdRes id: Int) = findViewById<TextAndIconCellView>(id)

    private fun TextAndIconCellView.onPaymentTypeChanged(
        step: PaymentAndCommentStep,
        payment: PaymentMethod?
    ) {
        updateView(step, payment)
    }

    private fun openPaymentMethod() {
        // Tapping the payment row calls onCancel on the flow actions.
        flowInteractor.actions().onCancel()
    }

    override fun createView(context: Context): View {
        return buildView(context)
    }
}
