/*
 * Shows payment methods in a RecyclerView and tracks which one is selected. A Google Pay row gets
 * its own holder only when needHeaderGooglePay is set. Every other row uses a triple cell from
 * createCellView. Selection is kept both in each item's selected flag and in selectedId.
 * setSelectedPosition writes both, and getSelectedItemIndex reads them, with the id match taking
 * precedence. With disableCashless set, only cash methods are passed as available at bind time.
 */
package ua.com.renritra.screen.payment.paymentslist

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ua.com.renritra.R
import ua.com.renritra.domain.models.payment.PaymentTypes
import ua.com.renritra.models.UIPaymentMethod
import ua.com.renritra.uicomponents.util.view.setBGColor
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView
import ua.com.renritra.util.diff.BaseDiffCallback
import ua.com.renritra.view.BaseRVAdapter

class PaymentsRVAdapter(
    private val needCheckedIcons: Boolean,
    private val needHeaderGooglePay: Boolean,
    private val disableCashless: Boolean = false
) : BaseRVAdapter<UIPaymentMethod, RecyclerView.ViewHolder>() {

    private var selectedPosition = 0
    private var selectedId: String = ""

    /**
     * Each read builds a new lambda that forwards holder and view to callOnItemClick. It is handed
     * only to the Google Pay holder.
     */
    private val handleItemClick: (holder: RecyclerView.ViewHolder, view: View) -> Unit
        get() = { holder, view -> callOnItemClick(holder, view) }

    /**
     * Returns the index of the item whose id equals selectedId, else of the first item marked
     * selected, or 0 when none matches.
     */
    private fun getSelectedItemIndex(): Int {
        items.forEachIndexed { index, method -> if (method.id == selectedId) return index }
        return items.indexOfFirst { it.selected }.coerceAtLeast(0)
    }

    override fun getItemViewType(position: Int): Int = when {
        // Both sides are lowercased, so "google" or "Google" also match. Any other type falls to
        // PAYMENT_METHOD.
        getItem(position).paymentType.lowercase() == "GOOGLE".lowercase() -> {
            if (needHeaderGooglePay) PAYMENT_GOOGLE else EMPTY_FOOTER_PAYMENT_GOOGLE
        }
        else -> PAYMENT_METHOD
    }

    fun getSelectedItem(): UIPaymentMethod {
        return getItem(getSelectedItemIndex())
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            PAYMENT_GOOGLE -> bindGooglePayViewHolder(viewHolder, needCheckedIcons, getItem(position), isPaymentMethodAvailable(getItem(position)))
            // The last argument is false only for the final row. For example, with 3 items,
            // positions 0 and 1 pass true and position 2 passes false.
            EMPTY_FOOTER_PAYMENT_GOOGLE -> bindCommonViewHolder(viewHolder, needCheckedIcons, getItem(position), isPaymentMethodAvailable(getItem(position)), position < itemCount - 1)
            PAYMENT_METHOD -> bindCommonViewHolder(viewHolder, needCheckedIcons, getItem(position), isPaymentMethodAvailable(getItem(position)), position < itemCount - 1)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            EMPTY_FOOTER_PAYMENT_GOOGLE, PAYMENT_METHOD -> parent.createViewHolder()
            PAYMENT_GOOGLE -> createPaymentGooglePayViewHolder(parent, handleItemClick)
            else -> parent.createViewHolder()
        }
    }

    fun setSelectedPosition(position: Int) {
        // The old index must be read before the flags change, because getSelectedItemIndex depends
        // on them. If previous equals position, the item is cleared and then set again, so it ends
        // up selected.
        val previous = getSelectedItemIndex()
        selectedPosition = position
        getItem(previous).selected = false
        getItem(selectedPosition).selected = true
        notifyItemChanged(previous)
        notifyItemChanged(selectedPosition)
        // Stored last, so later lookups resolve to this item by id first.
        selectedId = getItem(position).id
    }

    /**
     * True for every method when disableCashless is false. Otherwise it is true only for methods
     * PaymentTypes treats as cash.
     */
    private fun isPaymentMethodAvailable(method: UIPaymentMethod) = !disableCashless || PaymentTypes.isCashPayment(method.paymentType)

    private fun ViewGroup.createViewHolder() = CommonViewHolder(createCellView(context)).apply {
        rootView.setOnClickListener {
            val position = adapterPosition
            // Clicks arriving while the holder has no adapter position are dropped instead of
            // reading a missing item.
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            val item = getItem(position)
            itemClickListener?.onItemClick(item, position, it)
        }
    }

    private fun createCellView(context: Context) =
            TripleModuleCellView(context).apply {
                setDividerByMainContent()
                showDivider()
                setBGColor(R.color.white)
                setLeftBlock(IconCellBlock(context))
                setMainBlock(TextCellView(context))
                setRightBlock(IconCellBlock(context, R.drawable.ic_check))
            }

    /**
     * Items match by id alone, while a change of the selected flag makes contents differ. A
     * selection change therefore rebinds the same row.
     */
    class Diff(oldList: List<UIPaymentMethod>?, newList: List<UIPaymentMethod>?) : BaseDiffCallback<UIPaymentMethod>(oldList, newList) {
        /**
         * Contents compare by id and selection, and two nulls count as the same here. areItemsSame, by
         * contrast, needs both items non-null.
         */
        override fun areContentsSame(oldItem: UIPaymentMethod?, newItem: UIPaymentMethod?) = oldItem?.id == newItem?.id && oldItem?.selected == newItem?.selected

        override fun areItemsSame(oldItem: UIPaymentMethod?, newItem: UIPaymentMethod?) = oldItem != null && newItem != null && oldItem.id == newItem.id
    }

    companion object {
        /**
         * The view type ids must stay distinct, because both onCreateViewHolder and
         * onBindViewHolder branch on them.
         */
        private const val PAYMENT_GOOGLE = 0
        private const val EMPTY_FOOTER_PAYMENT_GOOGLE = 1
        private const val PAYMENT_METHOD = 2
    }
}
