/*
 * Lists payment methods, marks the selected one with a check and reports row clicks. Selection
 * lives in two fields, selectedIndex and selectedMethodId. setSelectedPosition finds the old row
 * by id, clears its isSelected flag, sets the flag on the new row and notifies both rows. Google
 * aliases get their own row type only when showGooglePay is true. Other rows use a
 * TripleModuleCellView built here and bound by bindCell. With enabledOnly set, only cash methods
 * are enabled.
 */
package wallet.ui2

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.address.PaymentMethod2
import app.payments.PaymentMethods
import app.ui.ext.setBackgroundColorRes
import app.ui.widget.ClickableListAdapter
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView
import ua.com.renritra.util.diff.BaseDiffCallback

internal class PaymentsAdapter constructor(
    private val showGooglePay: Boolean,
    private val enabledOnly: Boolean = false
) : ClickableListAdapter<PaymentMethod2, RecyclerView.ViewHolder>() {

    private var selectedIndex = 0
    private var selectedMethodId = ""

    /**
     * Reads by selectedIndex, which only setSelectedPosition changes.
     */
    val selectedItem get() = getItem(selectedIndex)

    /**
     * Searches a copy of the items for selectedMethodId, and returns 0 when no item's paymentId
     * matches.
     */
    private fun indexOfSelected(): Int {
        copyItems().forEachIndexed { index, paymentMethod ->
            if (paymentMethod.paymentId == selectedMethodId) return index
        }
        return 0
    }

    /**
     * The previous index is found by id before selectedIndex changes. The flags are changed in
     * place on the items, so the two notifyItemChanged calls make both rows rebind. Example: with
     * row 1's id stored, selecting 3 clears row 1, checks row 3 and stores row 3's id.
     */
    fun setSelectedPosition(position: Int) {
        indexOfSelected().also { previousIndex ->
            selectedIndex = position
            getItem(previousIndex).isSelected = false
            getItem(selectedIndex).isSelected = true

            notifyItemChanged(previousIndex)
            notifyItemChanged(selectedIndex)
            selectedMethodId = getItem(position).paymentId
        }
    }

    override fun getItemViewType(position: Int): Int {
        val paymentType = getItem(position).paymentType.lowercase()
        return when {
            // A Google alias with showGooglePay false gets type 1, which is created and bound as
            // an ordinary cell, the same as type 2.
            paymentType in PaymentMethods.googleAliases -> if (showGooglePay) 0 else 1
            else -> 2
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == 0)
            bindGooglePay(viewHolder, getItem(position), isItemEnabled(getItem(position)))
        else
            bindCell(viewHolder, getItem(position), isItemEnabled(getItem(position)), position < itemCount - 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> createGooglePay(parent, createGooglePayCallback())
            else -> createCellHolder(parent)
        }
    }

    /**
     * Adapts dispatchItemClick to the (holder, view) callback that createGooglePay expects.
     */
    private fun createGooglePayCallback() = { viewHolder: RecyclerView.ViewHolder, view: View ->
        dispatchItemClick(viewHolder, view)
        Unit
    }

    private fun createCellHolder(parent: ViewGroup): CellViewHolder {
        return CellViewHolder(parent.createCell()).apply {
            container.setOnClickListener { view ->
                val position = adapterPosition
                // A click can arrive while the holder has no adapter position, and such clicks are
                // ignored.
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                val item = getItem(position)
                notifyItemClick(view, position, item)
            }
        }
    }

    /**
     * Without enabledOnly every item is enabled. With it, only cash payment types are.
     */
    private fun isItemEnabled(item: PaymentMethod2) = !enabledOnly || PaymentMethods.isCash(item.paymentType)

    private fun ViewGroup.createCell() = TripleModuleCellView(context).apply {
        resetBlocks()
        showDivider()
        setBackgroundColorRes(R.color.uk_background)

        setLeftBlock(IconCellBlock(context))
        setMainBlock(TextCellView(context))
        setRightBlock(IconCellBlock(context, R.drawable.ic_check))
    }

    companion object

    /**
     * Items match by paymentId. Contents also compare only paymentId and need both items to be
     * non-null, so changes to isSelected or the description do not count as content changes.
     */
    class PaymentMethodsDiffCallback(
        oldList: List<PaymentMethod2>,
        newList: List<PaymentMethod2>
    ) : BaseDiffCallback<PaymentMethod2>(oldList, newList) {
        override fun areItemsSame(oldItem: PaymentMethod2?, newItem: PaymentMethod2?) =
            oldItem?.paymentId == newItem?.paymentId

        override fun areContentsSame(oldItem: PaymentMethod2?, newItem: PaymentMethod2?) =
            oldItem != null && newItem != null && oldItem.paymentId == newItem.paymentId
    }
}
