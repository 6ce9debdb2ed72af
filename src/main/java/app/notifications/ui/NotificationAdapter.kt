/*
 * Shows a list of notifications by mapping each NotificationType to one of seven view types, each
 * with its own holder, factory function and bind function. getItemViewType picks the type.
 * onCreateViewHolder builds the holder and wires its listeners once, and onBindViewHolder casts it
 * back and fills it. Plain rows report clicks through clickListener from ClickableListAdapter,
 * while order, rate-trip and feedback rows use the NotificationListener field. Every listener
 * reads the holder's position at click time, so it stays correct after items move.
 */
package app.notifications.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.widget.ClickableListAdapter
import app.order.ui.UIEvrivelNotification as AppNotification
import app.order.ui.UIEvrivelNotification.NotificationType
import activeorder2.createSpacerHolder
import app.ui.ext.getDimenPixelSize
import ua.com.renritra.R
import ua.com.renritra.view.SupportView.ProblemStatus
import ua.com.renritra.view.SupportView.SelectListener

class NotificationAdapter(private val context: Context) :
    ClickableListAdapter<AppNotification, RecyclerView.ViewHolder>() {

    /**
     * The when must cover every NotificationType, so a new value does not compile until it is
     * mapped. For example, ONBOARDING and WHATS_NEW both yield TYPE_RATE_TRIP_CELL and share one
     * holder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position).type) {
            NotificationType.ORDER,
            NotificationType.APP_UPDATE,
            NotificationType.DEBT,
            -> TYPE_PROMO_BLOCK
            NotificationType.STORIES -> TYPE_RATE_TRIP_B
            NotificationType.CHARITY_AND_HELP -> TYPE_ICON_TEXT
            NotificationType.ONBOARDING,
            NotificationType.WHATS_NEW,
            -> TYPE_RATE_TRIP_CELL
            NotificationType.FEEDBACK -> TYPE_FEEDBACK
            NotificationType.RATE_TRIP_GROUP -> TYPE_ORDER
            NotificationType.RATE_TRIP_GROUP_B -> TYPE_RATE_TRIP
        }
    }

    /**
     * Each cast must match the holder that onCreateViewHolder returns for the same type, so the
     * two when blocks change together; a mismatch throws ClassCastException at bind time.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        val viewType = getItemViewType(position)
        when (viewType) {
            TYPE_PROMO_BLOCK -> bindBlock(holder as NotificationBlockHolder, item)
            TYPE_RATE_TRIP_CELL -> bindIconBlock(holder as NotificationIconHolder, item)
            TYPE_RATE_TRIP_B -> bindTextCell(holder as NotificationTextHolder, item)
            TYPE_FEEDBACK -> bindFeedback(holder as CharityHelpHolder, item)
            TYPE_ORDER -> bindOrder(holder as OrderInfoHolder, item)
            TYPE_ICON_TEXT -> bindIconText(holder as IconTextHolder, item)
            TYPE_RATE_TRIP -> bindRateTrip(holder as RateTripHolder, item)
        }
    }

    /**
     * Listeners are attached here, once per created holder, so recycled holders never stack
     * listeners during binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_ICON_TEXT -> createIconTextHolder(parent).apply {
                root.setOnClickListener { dispatchClick(this, it) }
            }
            TYPE_PROMO_BLOCK -> createPromoCellHolder(parent).apply {
                textBlock.setOnClickListener { dispatchClick(this, it) }
            }
            TYPE_RATE_TRIP_B -> createRateTripBHolder(parent).apply {
                cardView.setOnClickListener { dispatchClick(this, it) }
            }
            TYPE_RATE_TRIP_CELL -> createRateTripCellHolder(parent).apply {
                textBlock.setOnClickListener { dispatchClick(this, it) }
            }
            // The three options are installed once per holder; binding only clears the previous
            // selection.
            TYPE_FEEDBACK -> createFeedbackHolder(parent).apply {
                supportView.setItems(
                    listOf(
                        ProblemStatus.NOT_SOLVED,
                        ProblemStatus.NOT_QUITE_SOLVED,
                        ProblemStatus.SOLVED
                    ),
                    null
                )
                supportView.selectListener = object : SelectListener {
                    override fun onSelected(selection: ProblemStatus) {
                        // A selection on a row that is being removed has NO_POSITION and is
                        // dropped.
                        if (adapterPosition != RecyclerView.NO_POSITION) {
                            notifyFeedback(adapterPosition, selection)
                        }
                    }
                }
            }
            TYPE_ORDER -> createOrderHolder(parent).apply {
                // The listener always receives 0 as the position, not the row's adapter position.
                root.setOnClickListener { dispatchPositionClick(this, 0) }
            }
            TYPE_RATE_TRIP -> createRateTripHolder(parent).apply {
                // Both buttons send a copy of the item with orderRate reset to 0f, and
                // isClickedRateTrip tells which one was tapped: true for rateTrip, false for
                // leaveTip. The list item itself stays unchanged.
                rateTrip.setOnClickListener {
                    // Uses layoutPosition, unlike the other listeners, which use adapterPosition.
                    if (layoutPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    val item = getItem(layoutPosition)
                    listener?.onItemClick(
                        item.copy(
                            extra = item.extra.copy(
                                orderRate = 0f,
                                isClickedRateTrip = true,
                            )
                        ),
                        0
                    )
                }
                leaveTip.setOnClickListener {
                    if (layoutPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    val item = getItem(layoutPosition)
                    listener?.onItemClick(
                        item.copy(
                            extra = item.extra.copy(
                                orderRate = 0f,
                                isClickedRateTrip = false,
                            )
                        ),
                        0
                    )
                }
            }
            else -> createSpacerHolder(parent)
        }
    }

    /**
     * Passes the item, its current adapter position and the tapped view to clickListener; rows
     * without a position are ignored.
     */
    private fun dispatchClick(holder: RecyclerView.ViewHolder, view: View) {
        if (holder.adapterPosition != RecyclerView.NO_POSITION) {
            clickListener?.onItemClick(getItem(holder.adapterPosition), holder.adapterPosition, view)
        }
    }

    /**
     * Unlike dispatchClick, this reports the caller-given position rather than the adapter
     * position, and it goes to listener.
     */
    private fun dispatchPositionClick(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.adapterPosition != RecyclerView.NO_POSITION) {
            listener?.onItemClick(getItem(holder.adapterPosition), position)
        }
    }

    /**
     * Only items that carry a feedbackId forward the answer; for other items the selection is
     * silently dropped.
     */
    private fun notifyFeedback(position: Int, feedback: ProblemStatus) {
        getItem(position).let {
            if (it.extra.feedbackId != null) {
                listener?.onItemFeedback(it, feedback)
            }
        }
    }

    /**
     * Derived from the first item only. A FEEDBACK first item gives the rating-group-A dimension,
     * either rate-trip group gives the group-B dimension, and anything else gives the order
     * dimension. An empty list gives 0.
     */
    val extraPadding: Int
        get() {
            if (itemCount == 0) return 0
            return when (getItem(0).type) {
                NotificationType.FEEDBACK -> context.getDimenPixelSize(R.dimen.extra_padding_rating_group_a)
                NotificationType.RATE_TRIP_GROUP,
                NotificationType.RATE_TRIP_GROUP_B,
                -> context.getDimenPixelSize(R.dimen.extra_padding_rating_group_b)
                else -> context.getDimenPixelSize(R.dimen.extra_padding_order)
            }
        }

    interface NotificationListener {

        fun onItemClick(item: AppNotification, position: Int)

        fun onItemFeedback(item: AppNotification, feedback: ProblemStatus)

    }

    /**
     * While this is null, order, rate-trip and feedback events are dropped.
     */
    var listener: NotificationListener? = null

    /**
     * The values only need to be distinct. Any other value reaching onCreateViewHolder gets a
     * spacer holder.
     */
    private companion object {

        private const val TYPE_PROMO_BLOCK = 1
        private const val TYPE_RATE_TRIP_CELL = 2
        private const val TYPE_FEEDBACK = 3
        private const val TYPE_ORDER = 4
        private const val TYPE_ICON_TEXT = 5
        private const val TYPE_RATE_TRIP_B = 6
        private const val TYPE_RATE_TRIP = 7
    }
}
