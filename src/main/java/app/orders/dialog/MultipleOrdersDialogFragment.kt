/*
 * Shows a full-screen dialog that lists the user's active order notifications and lets them
 * confirm, go back or open one order. After the view exists, onViewCreated subscribes to the view
 * model's notification list. Each emitted list sets the title, text and buttons, then adds one row
 * per notification to llContainer through createNotificationView. Choices reach the caller only
 * through the weakly held callback: the yes button calls onLoaded, and a row calls onFailed with
 * that order's uid and system. Every click dismisses the dialog first, and newInstance sets the
 * callback when the fragment is built.
 */
package app.orders.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.layout.LayoutPresets
import app.layout.asCaptionTextCell
import app.layout.findTripleModuleCell
import app.ui.ext.getDimenPixelSize
import app.ui.ext.getDrawableCompat
import app.ui.ext.hide
import java.lang.ref.WeakReference
import app.map.ui.MultipleOrdersListener
import app.localization.LocalizedStrings
import app.order.ui.OrderNotification
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.uicomponents.views.modulecell.textblocks.CaptionTextCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TitleCellView
import ua.com.renritra.screen.flow.createorder.dialog.MultipleDeliveryOrdersViewModel
import ui.BaseViewModelFragment

class MultipleOrdersDialogFragment : BaseViewModelFragment<MultipleDeliveryOrdersViewModel>() {

    /**
     * Held weakly so the dialog does not keep the caller alive; until setCallback runs, e.g. after
     * the dialog is recreated, clicks only dismiss.
     */
    private lateinit var callback: WeakReference<MultipleOrdersListener>

    override fun getLayoutRes() = R.layout.dialog_multiple_active_orders

    override fun provideViewModelClass() = MultipleDeliveryOrdersViewModel::class.java

    /**
     * Builds a dialog on the activity with no title and a transparent window background, so only
     * the inflated layout's own drawing shows, and sizes the window to fill the screen.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireActivity()).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    fun setCallback(listener: MultipleOrdersListener) {
        callback = WeakReference(listener)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching it to the container; the root is kept in containerView and
        // also returned.
        containerView = LayoutInflater.from(context).inflate(getLayoutRes(), container, false)
        return containerView
    }

    override fun onStart() {
        super.onStart()
        // The full-screen size is applied again here as well as in onCreateDialog, so it holds
        // once the dialog has started.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The subscription is disposed with the fragment. A failed load is only logged, and the
        // dialog keeps its inflated state with no rows.
        viewModel.getActiveOrderNotificationList().subscribe({
            showMultipleActiveOrdersDialog(it)
        }, {
            logError(it)
        }).disposeOnDestroy()
    }

    private fun showMultipleActiveOrdersDialog(list: List<OrderNotification>) {
        val textForOneOrder = Pair(
            LocalizedStrings.getFragmentString(this, R.string.delivery_one_more_order_title),
            LocalizedStrings.getFragmentString(this, R.string.delivery_one_more_order_description)
        )

        val textForTwoOrders = Pair(
            LocalizedStrings.getFragmentString(this, R.string.delivery_too_many_active_orders_title),
            LocalizedStrings.getFragmentString(this, R.string.delivery_too_many_active_orders_description)
        )

        requireView().findViewById<Button>(R.id.btYes).run {
            text = LocalizedStrings.getFragmentString(this@MultipleOrdersDialogFragment, R.string.common_yes)
            setDebounceClickListener {
                dismiss()
                // isInitialized guards the lateinit field, and a null from get() skips the call;
                // the dialog is dismissed in either case.
                if (::callback.isInitialized) callback.get()?.onLoaded()
            }
        }

        requireView().findViewById<Button>(R.id.btBack).run {
            text = LocalizedStrings.getFragmentString(this@MultipleOrdersDialogFragment, R.string.common_alert_back_action)
            setDebounceClickListener { dismiss() }
        }

        requireView().findViewById<TextView>(R.id.tvActiveOrders).text =
            LocalizedStrings.getFragmentString(this@MultipleOrdersDialogFragment, R.string.active_orders)

        requireView().findViewById<TitleCellView>(R.id.titleCellView).run {
            setTextGravity(Gravity.CENTER)
            applyTextStyle()
        }
        // Both cells are centered before their text is chosen below.
        requireView().findViewById<TextCellView>(R.id.textCellView).setTextGravity(Gravity.CENTER)

        // One or two notifications use the one-order strings and keep both buttons. For example, a
        // list of 2 shows delivery_one_more_order_title, while a list of 3 takes the else branch.
        if (list.size < 3) {
            requireView().findViewById<TitleCellView>(R.id.titleCellView).text = textForOneOrder.first
            requireView().findViewById<TextCellView>(R.id.textCellView).text = textForOneOrder.second
        } else {
            requireView().findViewById<TitleCellView>(R.id.titleCellView).text = textForTwoOrders.first
            requireView().findViewById<TextCellView>(R.id.textCellView).text = textForTwoOrders.second

            // With three or more orders only one button remains visible.
            requireView().findViewById<View>(R.id.btBack).hide()

            // Here the yes button gets the clear label, the bottom ripple background and a
            // listener that only dismisses, so onLoaded is not called from this branch.
            requireView().findViewById<Button>(R.id.btYes).run {
                text = LocalizedStrings.getFragmentString(this@MultipleOrdersDialogFragment, R.string.common_clear)
                background = requireContext().getDrawableCompat(R.drawable.selector_ripple_button_dialog_bottom)
                setDebounceClickListener { dismiss() }
            }
        }

        // Rows are appended in list order; an empty list adds none.
        list.forEach {
            requireView().findViewById<LinearLayout>(R.id.llContainer).addView(createNotificationView(it))
        }
    }

    private fun createNotificationView(notification: OrderNotification): View {
        val inflater = LayoutInflater.from(context)

        // Passing this container as the parent without attaching gives the row root
        // LinearLayout.LayoutParams, which the cast below depends on.
        val container = view?.findViewById<ViewGroup>(R.id.llContainer)

        val layout = inflater.inflate(R.layout.item_notification, container, false)

        // The row's cell drops its divider, shows an icon on the left and a caption plus text in
        // the middle, with the compact caption line policy.
        findTripleModuleCell(layout, R.id.tmNotification).apply {
            hideDivider()

            setLeftBlock(IconCellBlock(context))
            setMainBlock(
                CaptionTextCellView(context).apply {
                    captionLinePolicy = LayoutPresets.createCompact()
                }
            )
        }

        (layout.layoutParams as LinearLayout.LayoutParams).apply {
            // A top margin of base_dimen spaces each row from the one above it.
            setMargins(0, layout.context.getDimenPixelSize(R.dimen.base_dimen), 0, 0)
            layout.layoutParams = this
        }

        // The icon view and the caption cell are looked up inside this row, and its data is filled
        // in below.
        val ivIcons = layout.findViewById<ImageView>(R.id.ivCellBlockIcon)
        val notificationTextView = layout.findViewById<View>(R.id.tmNotification).asCaptionTextCell().apply {
            setDebounceClickListener {
                dismiss()
                // A notification without an orderUid only dismisses the dialog; otherwise onFailed
                // gets the uid together with its orderSystem, which may be null.
                notification.extra.orderUid?.let { orderUid ->
                    if (::callback.isInitialized) callback.get()?.onFailed(orderUid, notification.extra.orderSystem)
                }
            }
        }

        ivIcons.setImageResource(notification.uiData.iconResId)
        notificationTextView.setCaption(notification.uiData.title)
        notificationTextView.setText(notification.uiData.message)

        return layout
    }

    companion object {

        /**
         * The callback is set only here, so a fragment recreated by the system has no callback
         * until setCallback is called again.
         */
        fun newInstance(callback: MultipleOrdersListener) = MultipleOrdersDialogFragment().apply {
            setCallback(callback)
        }
    }
}
