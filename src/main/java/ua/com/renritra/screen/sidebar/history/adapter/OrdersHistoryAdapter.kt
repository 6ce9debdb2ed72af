/*
 * Adapts history orders into rows that each contain three composite cells: driver info, payment
 * info and repeat or return-trip buttons. All cell blocks and click listeners are built once when
 * a holder is created. Per-order data is applied later in the holder's bindOrder, which runs on
 * every bind. Every clickable control forwards the holder and the clicked view to callOnItemClick.
 * The nested Diff class supplies the item and content comparisons used when the list is updated.
 */
package ua.com.renritra.screen.sidebar.history.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ua.com.renritra.R
import ua.com.renritra.domain.models.order.history.HistoryOrder
import ua.com.renritra.screen.sidebar.history.holder.OrderHistoryViewHolder
import ua.com.renritra.uicomponents.util.cell.getCellRootView
import ua.com.renritra.uicomponents.util.cell.getTripleModuleCellView
import ua.com.renritra.uicomponents.util.view.inflateView
import ua.com.renritra.uicomponents.util.view.setBGColor
import ua.com.renritra.uicomponents.views.modulecell.buttonblocks.ButtonBlueCellView
import ua.com.renritra.uicomponents.views.modulecell.buttonblocks.ButtonCellView
import ua.com.renritra.uicomponents.views.modulecell.common.TextLinePolicy
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.uicomponents.views.modulecell.textblocks.CaptionTextCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.DescriptionTextCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.DisplayCellView
import ua.com.renritra.util.diff.BaseDiffCallback
import ua.com.renritra.util.getStringL
import ua.com.renritra.view.BaseRVAdapter

class OrdersHistoryAdapter : BaseRVAdapter<HistoryOrder, RecyclerView.ViewHolder>() {

    /**
     * One pool per adapter, handed to every holder this adapter creates, so those holders draw
     * from a shared set of recycled views.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()

    init {
        // Keeps up to 12 recycled views of view type 0 in the shared pool.
        recycledViewPool.setMaxRecycledViews(0, 12)
    }

    /**
     * Setup happens here, once per holder rather than per bind, because it only builds blocks and
     * listeners. The listeners capture the holder, not a position, so they stay valid when the
     * holder is rebound to another order.
     */
    private fun createViewHolder(group: ViewGroup): OrderHistoryViewHolder {
        val viewHolder = OrderHistoryViewHolder(group.inflateView(R.layout.item_view_history_order), recycledViewPool)
        bindHolder(viewHolder)
        return viewHolder
    }

    /**
     * The cell root is made non-clickable, so in this cell only the "reach driver" button reacts
     * to taps. A one-line description block is used as the main block.
     */
    private fun bindDriverInfo(holder: OrderHistoryViewHolder) {
        val infoItemView = holder.itemView.getTripleModuleCellView(R.id.tmDriverInfo)
        infoItemView.getCellRootView().isClickable = false
        infoItemView.setDividerFullTop()
        infoItemView.setMainBlock(DescriptionTextCellView(infoItemView.context, textLinePolicy = TextLinePolicy(1)))
        val reachDriverBlock = ButtonBlueCellView(buttonText = infoItemView.context.getStringL(R.string.orders_registry_reach_driver),
                context = infoItemView.context).apply {
            setTagValue(R.id.btOverlay)
            setOnClickListener { callOnItemClick(holder, it) }
        }
        infoItemView.setRightBlock(reachDriverBlock)
        infoItemView.setBGColor(R.color.white)
    }

    /**
     * Wires the three cells and then the two plain clickable views in the row layout. Each of them
     * routes through callOnItemClick.
     */
    private fun bindHolder(holder: OrderHistoryViewHolder) {
        bindDriverInfo(holder)
        bindPaymentInfo(holder)
        bindRepeatButtons(holder)
        // Both the viewClickable and ibOverlay views must exist in item_view_history_order, or
        // findViewById returns null and the listener call fails.
        holder.itemView.findViewById<View>(R.id.viewClickable)
                .setOnClickListener { callOnItemClick(holder, it) }
        holder.itemView.findViewById<View>(R.id.ibOverlay)
                .setOnClickListener { callOnItemClick(holder, it) }

    }

    /**
     * The cell root is made non-clickable here too. The right-side display block is left without
     * content at this stage.
     */
    private fun bindPaymentInfo(holder: OrderHistoryViewHolder) {
        val paymentItemView = holder.itemView.getTripleModuleCellView(R.id.tmPaymentInfo)
        paymentItemView.getCellRootView().isClickable = false
        paymentItemView.setDividerByMainContentTop()
        paymentItemView.setLeftBlock(IconCellBlock(paymentItemView.context, R.drawable.ic_cash))
        val paymentInfoBlock = CaptionTextCellView(paymentItemView.context).apply {
            setCaption(paymentItemView.context.getStringL(R.string.orders_payments_type))
        }
        paymentItemView.setMainBlock(paymentInfoBlock)
        paymentItemView.setRightBlock(DisplayCellView(paymentItemView.context))
        paymentItemView.setBGColor(R.color.white)
    }

    /**
     * The cast holds because onCreateViewHolder only ever returns OrderHistoryViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as OrderHistoryViewHolder).bindOrder(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderHistoryViewHolder {
        return createViewHolder(parent)
    }

    /**
     * Places two buttons side by side, the return trip on the left and the repeat trip on the
     * right. Each button is tagged with its own id before it is wired to callOnItemClick.
     */
    private fun bindRepeatButtons(holder: OrderHistoryViewHolder) {
        val repeatOrderView = holder.itemView.getTripleModuleCellView(R.id.tmRepeatBackTrip)
        repeatOrderView.getCellRootView().isClickable = false
        repeatOrderView.setDividerFullTop()
        val backTrip = ButtonCellView(context = repeatOrderView.context,
                buttonText = repeatOrderView.context.getStringL(R.string.history_back_button)).apply {
            setTagValue(R.id.btBackTrip)
            setOnClickListener { callOnItemClick(holder, it) }
        }
        repeatOrderView.setLeftBlock(backTrip)
        val repeatTrip = ButtonCellView(context = repeatOrderView.context,
                buttonText = repeatOrderView.context.getStringL(R.string.history_repeate_button)).apply {
            setTagValue(R.id.btRepeatTrip)
            setOnClickListener { callOnItemClick(holder, it) }
        }
        repeatOrderView.setRightBlock(repeatTrip)
        repeatOrderView.setBGColor(R.color.white)
    }

    class Diff(oldList: List<HistoryOrder>?, newList: List<HistoryOrder>?) :
            BaseDiffCallback<HistoryOrder>(oldList, newList) {
        /**
         * Orders count as the same item only when id, createdAt, pickupTime, rating and status are
         * all equal. If either order is null, the result is false. For example, the same id with a
         * changed status counts as a different item.
         */
        override fun areItemsSame(oldItem: HistoryOrder?, newItem: HistoryOrder?): Boolean {
            return oldItem?.let {
                newItem?.let {
                    oldItem.id == newItem.id &&
                            oldItem.createdAt == newItem.createdAt &&
                            oldItem.pickupTime == newItem.pickupTime &&
                            oldItem.rating == newItem.rating &&
                            oldItem.status == newItem.status
                }
            } == true
        }

        /**
         * The result is true whenever the ids are equal, and also when both orders are null or
         * both ids are null.
         */
        override fun areContentsSame(oldItem: HistoryOrder?, newItem: HistoryOrder?): Boolean {
            return oldItem?.id == newItem?.id
        }
    }

}
