/*
 * Adapter for the order history list, which can mix a statistics row with order rows. Order
 * holders get their driver and payment cells and click listeners set up once, when they are
 * created, and binding only fills in data. All order holders share one recycled view pool for
 * their nested views. updateOrderStatus swaps in a copied order with the new rating, and the diff
 * callback then reports that row as changed.
 */
package history

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.layout.findTripleModuleCell
import app.layout.getContentView
import app.localization.getLocalizedString
import app.orders.viewholders.HistoryStatisticsViewHolder
import app.orders.viewholders.OrderDetailsViewHolder
import ua.com.renritra.uicomponents.views.modulecell.common.TextLinePolicy
import app.ui.ext.getDimenPixelSize
import app.ui.ext.hide
import app.ui.ext.inflateChild
import app.ui.ext.setBackgroundColorRes
import app.ui.ext.setBoldFont
import app.ui.ext.setPaddingDefaults
import app.ui.ext.setTextSizeRes
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.buttonblocks.ButtonBlueCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.DescriptionTextCellView
import ua.com.renritra.base.uicomponents.views.modulecell.textblocks.IconTextBlockView
import ua.com.renritra.base.uicomponents.views.modulecell.textblocks.StatusTextBlockView
import ui.recycler.ItemAdapter

class HistoryListAdapter : ItemAdapter<HistoryItem, RecyclerView.ViewHolder>() {

    /**
     * Only order holders receive this pool, so the views nested inside them are reused across all
     * order rows.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()

    init {
        // View type 0 here refers to the views recycled through this shared pool, not to this
        // adapter's own statistics type, and up to 12 of them are kept.
        recycledViewPool.setMaxRecycledViews(0, 12)
    }

    fun updateOrderStatus(itemId: String, rating: Int) {
        // Iterates over a copy while setItemAt writes to the adapter, and every order whose id
        // matches is replaced, not just the first one.
        val items = copyItems()
        for (index in items.indices) {
            when (items[index]) {
                is HistoryItem.OrderItem -> {
                    when (itemId) {
                        (items[index] as HistoryItem.OrderItem).historyOrder.id -> {
                            val updatedOrder = (items[index] as HistoryItem.OrderItem)
                                .historyOrder.copy(rating = rating.toFloat())
                            setItemAt(index, HistoryItem.OrderItem(updatedOrder))
                        }
                    }
                }
                is HistoryItem.StatisticItem -> Unit
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // Any item that is not a statistics row is treated as an order.
        return if (item is HistoryItem.StatisticItem) HISTORY_STATISTICS_TYPE else HISTORY_TYPE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is HistoryItem.StatisticItem -> (holder as HistoryStatisticsViewHolder).bind(item)

            is HistoryItem.OrderItem -> (holder as OrderDetailsViewHolder).bind(item.historyOrder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createHolder(parent, viewType)
    }

    private fun createHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            HISTORY_TYPE -> {
                val view = parent.inflateChild(R.layout.item_view_history_order)
                setupOrderClicks(OrderDetailsViewHolder(view, recycledViewPool))
            }

            else -> {
                val view = parent.inflateChild(
                    R.layout.item_history_statistic_horizontal_scroll,
                )
                HistoryStatisticsViewHolder(view)
            }
        }
    }

    /**
     * This runs only when a holder is created, so each holder's cells are configured once, not on
     * every bind.
     */
    private fun setupOrderClicks(holder: OrderDetailsViewHolder) =
        holder.also {
            bindDriverInfo(holder)
            bindPaymentInfo(holder)
            // The clickable area and the overlay share one listener, and dispatchItemClick
            // receives the view that was tapped.
            val itemClickListener: (View) -> Unit = { dispatchItemClick(holder, it) }
            holder.itemView.findViewById<View>(R.id.viewClickable).setOnClickListener(itemClickListener)
            holder.itemView.findViewById<View>(R.id.ibOverlay).setOnClickListener(itemClickListener)
        }

    private fun bindDriverInfo(holder: OrderDetailsViewHolder) {
        with(findTripleModuleCell(holder.itemView, R.id.tmDriverInfo)) {
            // The cell's content view is made non-clickable so it does not consume taps meant for
            // the row's own listeners.
            getContentView().isClickable = false
            // Clears any existing blocks before new ones are added, so the cell only holds the
            // blocks set below.
            resetBlocks()
            setMainBlock(
                DescriptionTextCellView(
                    context = context,
                    textLinePolicy = TextLinePolicy(1),
                ),
            )
            val buttonText = context.getLocalizedString(R.string.orders_registry_reach_driver)
            val reachDriverButton = ButtonBlueCellView(
                context = context,
                buttonText = buttonText,
            ).apply {
                // Tags the button with R.id.btOverlay so a click receiver can check the tag on the
                // view passed to dispatchItemClick.
                setTagValue(R.id.btOverlay)
                setOnClickListener { dispatchItemClick(holder, it) }
            }
            setRightBlock(reachDriverButton)
            setBackgroundColorRes(R.color.uk_background)
        }
    }

    private fun bindPaymentInfo(holder: OrderDetailsViewHolder) {
        with(findTripleModuleCell(holder.itemView, R.id.tmPaymentInfo)) {
            getContentView().isClickable = false
            hideDivider()

            val leftBlock = IconTextBlockView(context).apply {
                setPaddingDefaults(context.getDimenPixelSize(R.dimen.double_dimen_plus))
                textView.apply {
                    setBoldFont()
                    setTextSizeRes(R.dimen.history_order_price_text_size)
                }
            }
            setLeftBlock(leftBlock)

            // The payment cell uses only its left price block and right status block.
            mainBlock?.hide()

            setRightBlock(StatusTextBlockView(context))
            setBackgroundColorRes(R.color.uk_background)
        }
    }

    internal companion object {

        /**
         * The statistics row is type 0 and order rows are type 1.
         */
        private const val HISTORY_STATISTICS_TYPE = 0
        private const val HISTORY_TYPE = 1
    }
}
