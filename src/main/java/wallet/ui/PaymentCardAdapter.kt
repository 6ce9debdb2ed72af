/*
 * Shows payment methods as swipeable rows, each built from a three-block module cell with an
 * action-icon left block and a text main block. Listeners are attached once per holder. Each one
 * tags the tapped view with an action code (0 for item, 1 for edit, 2 for delete), passes it to
 * the shared item-click dispatch, then closes the swipe row. Binding reads the stored edit flag to
 * pick the icon mode and whether swiping is allowed. Because setEditMode only stores the flag,
 * rows already on screen keep their old look until they are rebound.
 */
package wallet.ui

import app.address.PaymentMethod2
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.ActionIconCellBlock
import com.daimajia.swipe.SwipeLayout
import app.di.ViewIds
import app.layout.getContentView
import app.mapping.OrderTextFormatter
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView
import app.ui.ext.inflateChild
import app.ui.ext.setBackgroundColorRes
import app.ui.widget.ClickableListAdapter

class PaymentCardAdapter : ClickableListAdapter<PaymentMethod2, PaymentCardAdapter.PaymentCardViewHolder>() {

    /**
     * Read on every bind, so a change only shows on rows bound after it.
     */
    private var editMode: Boolean = false

    /**
     * Does not notify the adapter, so the caller must trigger a rebind for visible rows to change.
     */
    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentCardViewHolder {
        return createPaymentCardHolder(parent)
    }

    override fun onBindViewHolder(holder: PaymentCardViewHolder, position: Int) {
        val paymentCard = getItem(position)
        val description = paymentCard.description
        val paymentType = paymentCard.paymentType
        holder.titleText.text = OrderTextFormatter.paymentTitle(
                holder.titleText.context,
                paymentType,
                description)

        val card = paymentCard
        // The icon depends on both the payment type and the card type, while the title uses the
        // type and the description.
        holder.actionIconBlock.setCellIconDisplayResource(OrderTextFormatter.paymentIcon(card.paymentType, card.cardType))
        if (editMode) {
            holder.actionIconBlock.setMode(ActionIconCellBlock.Mode.ACTION)
        } else {
            holder.actionIconBlock.setMode(ActionIconCellBlock.Mode.DISPLAY)
        }
        // Swiping to reveal the edit and delete buttons works only outside edit mode, where the
        // left icon is in display mode instead of action mode.
        holder.swipeLayout.setSwipeEnabled(!editMode)
        // Hides the divider on the last row only: with 3 items, positions 0 and 1 show it and
        // position 2 does not.
        holder.tripleModuleCell.setDividerVisible(position < itemCount - 1)
    }

    private fun createPaymentCardView(parent: ViewGroup): View {
        val root = parent.inflateChild(R.layout.item_view_payment_card)
        val tripleModuleCell = root.findViewById<TripleModuleCellView>(DISPLAY_BLOCK)
        val context = tripleModuleCell.context
        // This must be an ActionIconCellBlock because the holder casts leftBlock to that type,
        // which would throw a ClassCastException for any other block.
        tripleModuleCell.leftBlock = ActionIconCellBlock(context).apply {
            setCellIconActionResource(R.drawable.ic_remove_card)
            val outValue = android.util.TypedValue()
            // Resolves the theme's selectableItemBackground so the icon gives the theme's standard
            // touch feedback.
            context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
            setBackgroundResource(outValue.resourceId)
        }

        tripleModuleCell.mainBlock = TextCellView(tripleModuleCell.context)
        tripleModuleCell.setupDefaults()
        tripleModuleCell.showDivider()
        tripleModuleCell.setBackgroundColorRes(R.color.uk_background)
        return root
    }

    private fun createPaymentCardHolder(parent: ViewGroup): PaymentCardViewHolder {
        val paymentCardView = createPaymentCardView(parent)
        val holder = PaymentCardViewHolder(paymentCardView)
        // Returning true consumes the long press, so no ordinary click is delivered after it.
        holder.tripleModuleCell.getContentView().setOnLongClickListener {
            onItemLongClick(holder, it)
            true
        }
        holder.tripleModuleCell.getContentView().setOnClickListener { onItemClick(holder, it) }
        holder.deleteButton.setOnClickListener { onDeleteClick(holder, it) }
        holder.editButton.setOnClickListener { onEditClick(holder, it) }
        // Tapping the left icon counts as a delete, giving the same tag 2 as the swipe delete
        // button.
        holder.tripleModuleCell.leftBlock?.setOnClickListener { onDeleteClick(holder, it) }
        return holder
    }

    private fun onItemClick(holder: PaymentCardViewHolder, it: View) {
        // The tag is how whoever handles dispatchItemClick tells a plain tap apart from an edit or
        // a delete on the same holder.
        it.tag = 0
        finishAction(holder, it)
    }

    private fun onEditClick(holder: PaymentCardViewHolder, it: View) {
        it.tag = 1
        finishAction(holder, it)
    }

    private fun onDeleteClick(holder: PaymentCardViewHolder, it: View) {
        it.tag = 2
        finishAction(holder, it)
    }

    /**
     * The swipe row closes after every action, so revealed buttons never stay open once an action
     * is dispatched.
     */
    private fun finishAction(holder: PaymentCardViewHolder, it: View) {
        this.dispatchItemClick(holder, it)
        holder.swipeLayout.close()
    }

    class PaymentCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleText: TextView = itemView.findViewById(R.id.tvCellBlockText)
        val tripleModuleCell: TripleModuleCellView = itemView.findViewById(R.id.tmPaymentCard)
        val swipeLayout: SwipeLayout = itemView.findViewById(R.id.swipeLayout)
        val deleteButton: ViewGroup = itemView.findViewById(R.id.deleteButton)
        val editButton: ViewGroup = itemView.findViewById(R.id.editButton)
        /**
         * Depends on createPaymentCardView having installed an ActionIconCellBlock as the left
         * block before this holder is built.
         */
        val actionIconBlock: ActionIconCellBlock = tripleModuleCell.leftBlock as ActionIconCellBlock
    }

    companion object {
        private const val DISPLAY_BLOCK = ViewIds.paymentCardCell
    }
}
