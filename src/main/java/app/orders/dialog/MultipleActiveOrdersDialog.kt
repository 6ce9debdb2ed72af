/*
 * Shows a full-screen dialog with a transparent background that lists the user's active orders and
 * asks whether to place one more. onViewCreated subscribes to the view model's active-order
 * notification list. Each emitted list goes to showMultipleActiveOrdersDialog, errors go to
 * logError, and the subscription is disposed on destroy. showMultipleActiveOrdersDialog picks one
 * of two modes. With three or more orders and a class other than volunteer, only a dismissing
 * button is left. Otherwise confirming calls the listener's onLoaded. Each order row is built by
 * createOrderItemView. Tapping a row dismisses the dialog and reports that order through onFailed.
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
import app.map.ui.MultipleOrdersListener
import app.layout.LayoutPresets
import app.layout.asCaptionTextCell
import app.layout.findTripleModuleCell
import app.ui.ext.getDimenPixelSize
import app.ui.ext.getDrawableCompat
import app.ui.ext.hide
import app.di.ViewIds
import java.lang.ref.WeakReference
import app.localization.getFragmentString
import app.order.ui.UIEvrivelNotification as ActiveOrderNotification
import app.order.ui.OrderRequest
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.uicomponents.views.modulecell.textblocks.CaptionTextCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TitleCellView
import ua.com.renritra.screen.flow.createorder.dialog.MultipleOrdersViewModel
import ui.BaseViewModelFragment

class MultipleActiveOrdersDialog : BaseViewModelFragment<MultipleOrdersViewModel>() {

    /**
     * Held weakly so the dialog never keeps the listener alive. It is set only through
     * setCallback and is not restored after the fragment is recreated; until it is set, the
     * buttons and order rows only dismiss the dialog.
     */
    private lateinit var callback: WeakReference<MultipleOrdersListener>
    override fun provideViewModelClass(): Class<MultipleOrdersViewModel> = MultipleOrdersViewModel::class.java

    override fun getLayoutRes(): Int = R.layout.dialog_multiple_active_orders

    fun setCallback(callback: MultipleOrdersListener) {
        this.callback = WeakReference(callback)
    }

    companion object {

        /**
         * Only this factory and setCallback set the listener, so an instance built another way has
         * no callback.
         */
        fun newInstance(listener: MultipleOrdersListener) = MultipleActiveOrdersDialog().also {
            it.setCallback(listener)
        }
    }

    /**
     * Drops the title bar and makes the window transparent and match-parent, so the layout itself
     * draws the whole dialog surface.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireActivity()).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates without attaching and keeps the root in containerView as well as returning it.
        containerView = LayoutInflater.from(context).inflate(getLayoutRes(), container, false)
        return containerView
    }

    override fun onStart() {
        super.onStart()
        // Applies the match-parent size again after super.onStart, so the full-screen size from
        // onCreateDialog holds at this point too.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.getActiveOrderNotificationList()
            .subscribe(::showMultipleActiveOrdersDialog, ::logError)
            .disposeOnDestroy()
    }

    private fun createOrderItemView(notification: ActiveOrderNotification): View {
        // Passes llOrders as the parent only to get LinearLayout layout params for the root, which
        // the cast below relies on. The row is not attached here; the caller adds it.
        val view = LayoutInflater.from(context).inflate(
            R.layout.item_notification,
            this.view?.findViewById(ViewIds.llOrders),
            false
        )
        // Configures the cell before its views are looked up: no divider, an icon block on the
        // left, and a caption-plus-text main block with the compact caption policy.
        findTripleModuleCell(view, R.id.tmNotification)
            .also {
                it.hideDivider()
                it.setLeftBlock(IconCellBlock(it.context))
                it.setMainBlock(CaptionTextCellView(it.context).apply {
                    captionLinePolicy = LayoutPresets.createCompact()
                })
            }

        view.layoutParams = (view.layoutParams as LinearLayout.LayoutParams).apply {
            // Sets only the top margin, to base_dimen, so stacked rows are spaced apart with no
            // extra space on the sides.
            setMargins(0, view.context.getDimenPixelSize(R.dimen.base_dimen), 0, 0)
        }

        val ivIcon: ImageView = view.findViewById(R.id.ivCellBlockIcon)
        val ctv: CaptionTextCellView = view.findViewById<View>(R.id.tmNotification).asCaptionTextCell().apply {
            setDebounceClickListener {
                // Dismisses first. The listener then gets the order uid and order system, but only
                // when the uid is non-null and a callback was set.
                dismiss()
                notification.extra.orderUid?.apply {
                    if (::callback.isInitialized) callback.get()?.onFailed(this, notification.extra.orderSystem)
                }
            }
        }.also {
            ivIcon.setImageResource(notification.uiData.iconResId)
            it.setCaption(notification.uiData.title)
            it.setText(notification.uiData.message)
        }
        return view
    }

    /**
     * Sets the button, header and centred title texts first, then chooses the mode from the list
     * size. Every notification gets a row in both modes.
     */
    private fun showMultipleActiveOrdersDialog(list: List<ActiveOrderNotification>) {
        // Both text pairs are resolved up front, and only the one matching the chosen mode is
        // shown.
        val oneMoreOrder = Pair(
            getFragmentString(R.string.one_more_order_title),
            getFragmentString(R.string.one_more_order_description)
        )
        val tooManyOrders = Pair(
            getFragmentString(R.string.too_many_active_orders_title),
            getFragmentString(R.string.too_many_active_orders_description)
        )

        requireView().findViewById<Button>(ViewIds.btConfirm).apply {
            text = getFragmentString(R.string.common_yes)
            setDebounceClickListener {
                dismiss()
                // A listener already collected by the weak reference is skipped silently, after
                // the dialog is gone.
                if (::callback.isInitialized) callback.get()?.onLoaded()
            }
        }

        requireView().findViewById<Button>(ViewIds.btBack).apply {
            text = getFragmentString(R.string.common_alert_back_action)
            this.setDebounceClickListener {
                dismiss()
            }
        }

        requireView().findViewById<TextView>(ViewIds.tvHeader).text = getFragmentString(R.string.active_orders)

        requireView().findViewById<TitleCellView>(ViewIds.tcvTitle).apply {
            setTextGravity(Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL)
            applyTextStyle()
        }

        requireView().findViewById<TextCellView>(ViewIds.tcvDescription).apply {
            setTextGravity(Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL)
        }

        // Three or more active orders block another one, except for volunteer car classes
        if (list.size >= 3 && !isVolunteer()) {
            requireView().findViewById<TitleCellView>(ViewIds.tcvTitle).text = tooManyOrders.first
            requireView().findViewById<TextCellView>(ViewIds.tcvDescription).text = tooManyOrders.second

            // With the back button hidden, confirm becomes the single bottom button. It gets the
            // bottom selector background, and its listener is replaced so it only dismisses. For
            // example, three orders in a standard class give the too-many texts and no onLoaded
            // call. Five orders for a volunteer class still take the else branch.
            requireView().findViewById<View>(ViewIds.btBack).hide()
            requireView().findViewById<Button>(ViewIds.btConfirm).apply {
                text = getFragmentString(R.string.common_clear)
                background = requireContext().getDrawableCompat(R.drawable.selector_ripple_button_dialog_bottom)
                setDebounceClickListener {
                    dismiss()
                }
            }
        } else {
            requireView().findViewById<TitleCellView>(ViewIds.tcvTitle).text = oneMoreOrder.first
            requireView().findViewById<TextCellView>(ViewIds.tcvDescription).text = oneMoreOrder.second
        }

        list.forEach { notification ->
            requireView().findViewById<LinearLayout>(ViewIds.llOrders).addView(
                createOrderItemView(notification)
            )
        }
    }

    /**
     * Gives false when the order state, request or car class is missing, or when the request is
     * not an OrderRequest. The String? equals returns false for a null receiver compared with a
     * non-null string. Matching ignores case, so "Volunteer" counts.
     */
    private fun isVolunteer() =
        (viewModel.getOrderState()?.getOrderRequest() as? OrderRequest)?.carClass?.carClassType.equals("volunteer", true)
}
